package game.matchMaker;

import core.net.PlayerConnection;

import java.util.Vector;

/**
 * The players waiting together for a game.
 */
public class Match {
    private Vector<PlayerConnection> playersList = new Vector<PlayerConnection>();

    public Vector<PlayerConnection> getPlayersList() {
        return playersList;
    }
}
