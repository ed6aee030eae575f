package game.monopoly.operations;

import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;

/**
 * Buying, upgrading and selling a cell. Game hands in the cell's owner for upgrade and sell.
 */
public class FieldOperations {
    /**
     * An unowned cell that the player can pay for becomes his.
     */
    public void buy(Field field, PlayerData player) {
        if (field.owner != -1 || player.money < field.getBuyPrice()) {
            return;
        }
        player.money -= field.getBuyPrice();
        field.owner = player.userData.id;
        player.ownFields.add(field.index);
    }

    /**
     * One level up, paid at the new level's upgrade price, if the player can pay it and the cell
     * has a rent for that level.
     */
    public void upgrade(Field field, PlayerData player) {
        if (field.level >= field.maxLevel || field.level + 1 >= field.getPriceData().levelStandInPrices.size()) {
            return;
        }
        field.level++;
        if (player.money < field.getUpgradePrice()) {
            field.level--;
            return;
        }
        player.money -= field.getUpgradePrice();
    }

    /**
     * The player gets the sell price; a built cell loses one level, an unbuilt one goes back to
     * the bank.
     */
    public void sell(Field field, PlayerData player) {
        player.money += field.getSellPrice();
        if (field.level > 0) {
            field.level--;
        } else {
            field.clear();
            player.ownFields.remove((Integer) field.index);
        }
    }
}
