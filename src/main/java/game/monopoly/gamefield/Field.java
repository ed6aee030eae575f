/*
 * Holds one board square's owner, type and build level, and derives its money amounts from the
 * attached FieldPrice. Every price getter reads priceData, so setPriceData must be called before
 * any of them; the sell, upgrade and staying prices depend on level and isMonopoly.
 */
package game.monopoly.gamefield;

public class Field {
    public int index;
    public String name;
    /**
     * -1 marks the square as unowned, which is what clear() restores.
     */
    public int owner = -1;
    public int type = -1;
    public int level = 0;
    public int maxLevel = 5;
    public boolean isMonopoly = false;
    private FieldPrice priceData;

    public FieldPrice getPriceData() {
        return priceData;
    }

    public void setPriceData(FieldPrice priceData) {
        this.priceData = priceData;
    }

    public Field(String name, int index, int type) {
        super();
        this.type = type;
        this.index = index;
        this.name = name;
    }

    public Field(String name, int index) {
        super();
        this.index = index;
        this.name = name;
    }
    
    public Field(String name, int index, int type, int owner) {
        super();
        this.type = type;
        this.index = index;
        this.owner = owner;
        this.name = name;
    }

    /**
     * Resets ownership and building state but keeps the name, index, type and prices.
     */
    public void clear() {
        owner = -1;
        level = 0;
        isMonopoly = false;
    }

    /**
     * A built square sells for half its upgrade price, e.g. level 2 with upgradePrice 100 gives
     * 50.
     */
    public int getSellPrice() {
        if (level != 0)
            return getUpgradePrice() / 2;
        return getBuyPrice() / 2;
    }

    public int getUpgradePrice() {
        // At maxLevel, holdingPrice is returned instead of upgradePrice.
        if (level == maxLevel)
            return this.priceData.holdingPrice;
        return this.priceData.upgradePrice;
    }

    public int getBuyPrice() {
        return this.priceData.buyPrice;
    }

    public int getStayingPrice() {
        // The list is indexed by level, so it must hold an entry for every level reached; an
        // unbuilt monopoly square charges double, e.g. 10 becomes 20.
        int price = this.priceData.levelStandInPrices.get(level);
        if (level == 0 && isMonopoly) price *= 2;
        return price;
    }

    @Override
    public String toString() {
        return "Field{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", owner=" + owner +
                ", type=" + type +
                '}';
    }
}
