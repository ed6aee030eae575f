package game.monopoly.gameEvents;

import game.monopoly.Game;

/**
 * A step of a game's turn flow, run by the game's GameEventsDispatcher for its type.
 */
public class GameEvent {
    public EVENTS type;
    /**
     * Set when the dispatcher adds the event.
     */
    public Game game;

    public void handle() {
    }

    public void dispatch(EVENTS event) {
        game.dispatcher.dispatch(event);
    }
}
