package game.events;

import game.monopoly.Game;

/**
 * UPGRADE [field id]: the owner upgrades one level of his cell.
 */
public class UpgradeEventListener extends OwnerFieldEventListener {
    @Override
    protected void operate(Game game, int fieldId) {
        game.upgradeField(fieldId);
    }
}
