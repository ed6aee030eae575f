package game.monopoly.gameEvents;

public class GameStartEvent extends GameEvent {
    public GameStartEvent() {
        super();
        type = EVENTS.GAME_START;
    }

    /**
     * The first NEXT_PLAYER gives the turn to the first player.
     */
    @Override
    public void handle() {
        super.handle();
        dispatch(EVENTS.NEXT_PLAYER);
    }
}
