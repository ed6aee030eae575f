package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.EVENTS;

/**
 * END_TURN: the player whose turn it is passes it on; from anyone else it changes nothing.
 */
public class EndTurnEventListener extends BaseEventHandler {
    private GameFactory gameFactory;

    @Override
    public void handle(BytePacket input, PlayerConnection sender) {
        Game game = gameFactory.getGameByPlayer(sender);
        if (game != null && game.gameData.currentPlayer.userData == sender) {
            game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
        }
    }

    public void setGameFactory(GameFactory gameFactory) {
        this.gameFactory = gameFactory;
    }
}
