/*
 * Gathers JOIN_GAME senders into one open Match. When the match reaches playersPerGame,
 * GameFactory makes it a game and a fresh Match opens. A sender already waiting or already in a
 * game is ignored.
 */
package game.matchMaker;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.GameFactory;

import org.apache.log4j.Logger;

/**
 * Handles JOIN_GAME: puts a lobby player into the open match, and starts its game once it holds
 * playersPerGame players.
 */
public class MatchMaker extends BaseEventHandler {
    private static Logger log = Logger.getLogger(MatchMaker.class.getName());
    private GameFactory gameFactory;
    private int playersPerGame;
    private Match match = new Match();

    @Override
    public void handle(BytePacket input, PlayerConnection sender) {
        if (match.getPlayersList().contains(sender) || gameFactory.getGameByPlayer(sender) != null) {
            log.debug(sender + " is already waiting or playing");
            return;
        }
        match.getPlayersList().add(sender);
        log.debug(sender + " waits, " + match.getPlayersList().size() + " of " + playersPerGame);
        // The check is for equality after one add, so playersPerGame must be at least 1. With 0 or
        // less, no game would ever start.
        if (match.getPlayersList().size() == playersPerGame) {
            gameFactory.createGame(match);
            // The filled match now belongs to the game, and replacing it keeps later joins out of
            // it.
            match = new Match();
        }
    }

    public void setGameFactory(GameFactory gameFactory) {
        this.gameFactory = gameFactory;
    }

    public void setPlayersPerGame(int playersPerGame) {
        this.playersPerGame = playersPerGame;
    }
}
