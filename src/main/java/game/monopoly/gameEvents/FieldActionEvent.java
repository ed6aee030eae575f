/*
 * Runs after every roll. Its three public fields are filled in from outside before the first
 * dispatch.
 */
package game.monopoly.gameEvents;

import game.commands.GamePlayerStatusCommand;
import game.monopoly.GameData;
import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.GameField;

/**
 * The current player has reached his cell: on another player's cell he pays its rent to him.
 */
public class FieldActionEvent extends GameEvent {
    public GameField gameField;
    public GameData gameData;
    public GamePlayerStatusCommand gamePlayerStatusCommand;

    public FieldActionEvent() {
        super();
        type = EVENTS.FIELD_ACTION;
    }

    @Override
    public void handle() {
        super.handle();
        PlayerData player = gameData.currentPlayer;
        Field field = gameField.getFieldData(player.currentField);
        // An owner of -1 marks an unowned cell, and landing on one's own cell costs nothing.
        if (field.owner == -1 || field.owner == player.userData.id) {
            return;
        }
        PlayerData owner = gameData.getPlayer(field.owner);
        int price = field.getStayingPrice();
        // The rent is taken whatever the balance. For example, a rent of 50000 taken from a player
        // holding 20000 leaves him at -30000.
        player.money -= price;
        owner.money += price;
        gamePlayerStatusCommand.execute(game, player);
        gamePlayerStatusCommand.execute(game, owner);
    }
}
