/*
 * Pays the start bonus to the player who has just passed Start and broadcasts his new money. The
 * gameData field must be set before RollEvent dispatches this event.
 */
package game.monopoly.gameEvents;

import game.monopoly.GameData;

/**
 * The current player has passed Start.
 */
public class CircleEndEvent extends GameEvent {
    public static final int START_BONUS = 200000;
    public GameData gameData;

    public CircleEndEvent() {
        super();
        type = EVENTS.CIRCLE_END;
    }

    @Override
    public void handle() {
        super.handle();
        gameData.currentPlayer.money += START_BONUS;
        game.gamePlayerStatusCommand.execute(game, gameData.currentPlayer);
    }
}
