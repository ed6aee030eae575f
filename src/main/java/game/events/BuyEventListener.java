package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.PlayerData;

/**
 * BUY: the player whose turn it is buys the cell he stands on.
 */
public class BuyEventListener extends BaseEventHandler {
    private GameFactory gameFactory;

    @Override
    public void handle(BytePacket input, PlayerConnection sender) {
        Game game = gameFactory.getGameByPlayer(sender);
        if (game == null || game.gameData.currentPlayer.userData != sender) {
            return;
        }
        PlayerData player = game.gameData.currentPlayer;
        // Only cells with a price are in a group, which buyOperation looks up.
        if (game.gameField.getFieldData(player.currentField).getPriceData() != null) {
            game.buyOperation();
            game.gamePlayerStatusCommand.execute(game, player);
        }
    }

    public void setGameFactory(GameFactory gameFactory) {
        this.gameFactory = gameFactory;
    }
}
