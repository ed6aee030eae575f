package game.events;

import game.monopoly.Game;

/**
 * SELL [field id]: the owner sells one level of his cell.
 */
public class SellEventListener extends OwnerFieldEventListener {
    @Override
    protected void operate(Game game, int fieldId) {
        game.sellField(fieldId);
    }
}
