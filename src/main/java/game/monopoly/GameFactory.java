/*
 * Builds a game from a filled match and keeps every game in a list that the listeners search by
 * player. createGame hands the game the shared turn and status commands, initializes its board and
 * players, and moves the players from the lobby into a new session. Only after that does it call
 * start, so the game already has its session when it begins.
 */
package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;
import core.threading.SessionManager;

import game.commands.CommandsManager;
import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.matchMaker.Match;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Makes and holds the games.
 */
public class GameFactory {
    private static Logger log = Logger.getLogger(GameFactory.class.getName());
    private ArrayList<Game> games = new ArrayList<Game>();
    private SessionManager sessionManager;

    /**
     * Starts a game for the match's players, moved from the lobby into a session of its own.
     */
    public Game createGame(Match match) {
        // Ids follow the list size, so the third game gets id 3. No method here removes a game
        // from the list.
        Game game = new Game(games.size() + 1);
        CommandsManager commandsManager = CommandsManager.getInstance();
        game.turnCommand = (TurnCommand) commandsManager.getCommand(TurnCommand.class);
        game.gamePlayerStatusCommand = (GamePlayerStatusCommand) commandsManager.getCommand(GamePlayerStatusCommand.class);
        game.initialize();
        game.initGame(match);

        Session session = sessionManager.createSession();
        for (PlayerConnection player : match.getPlayersList()) {
            // Session 1 is the lobby that every new connection joined.
            sessionManager.transfer(player, sessionManager.getSession(1), session);
        }
        game.setSession(session);
        games.add(game);
        log.info("game " + game.gameId + " starts in session " + session.id + " for " + match.getPlayersList());
        game.start();
        return game;
    }

    /**
     * The game that holds the player, else null.
     */
    public Game getGameByPlayer(PlayerConnection player) {
        for (Game game : games) {
            // A linear search over all games, in which the first game holding the player is
            // returned.
            if (game.isContainsPlayer(player)) {
                return game;
            }
        }
        return null;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
