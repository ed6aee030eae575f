/*
 * Maps each event type to the one GameEvent that handles it for a game, and gives every added
 * event its back-reference to the game.
 */
package game.monopoly.gameEvents;

import game.monopoly.Game;

import java.util.EnumMap;

public class GameEventsDispatcher {
    private Game game;
    private EnumMap<EVENTS, GameEvent> events = new EnumMap<EVENTS, GameEvent>(EVENTS.class);

    public GameEventsDispatcher(Game game) {
        this.game = game;
    }

    /**
     * Replaces any event of the same type.
     */
    public void addEvent(GameEvent event) {
        event.game = game;
        events.put(event.type, event);
    }

    public void dispatch(EVENTS type) {
        // Dispatching a type with no event added throws a NullPointerException.
        events.get(type).handle();
    }
}
