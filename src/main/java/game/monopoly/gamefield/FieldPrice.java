package game.monopoly.gamefield;

import java.util.ArrayList;

public class FieldPrice {
    public int buyPrice;
    public int upgradePrice;
    /**
     * The price of the top level, in place of upgradePrice.
     */
    public int holdingPrice;
    /**
     * The rent of each level, in order from level 0.
     */
    public ArrayList<Integer> levelStandInPrices = new ArrayList<Integer>();

    public FieldPrice(int buyPrice, int upgradePrice, int holdingPrice) {
        this.buyPrice = buyPrice;
        this.upgradePrice = upgradePrice;
        this.holdingPrice = holdingPrice;
    }

    public FieldPrice addLevelPrice(int price) {
        levelStandInPrices.add(price);
        return this;
    }
}
