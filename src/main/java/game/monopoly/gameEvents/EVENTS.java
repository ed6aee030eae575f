/*
 * The event types that a game's dispatcher maps to one GameEvent each.
 */
package game.monopoly.gameEvents;

public enum EVENTS {
    GAME_START, NEXT_PLAYER, ROLL, FIELD_ACTION, CIRCLE_END
}
