package game.monopoly;

import java.util.ArrayList;

/**
 * The order in which the players take their turns.
 */
public class TurnQueue {
    private ArrayList<PlayerData> players = new ArrayList<PlayerData>();

    public void add(PlayerData player) {
        players.add(player);
    }

    /**
     * The player after this one, wrapping to the first, or null when he is not in the queue.
     */
    public PlayerData nextOf(PlayerData player) {
        int index = players.indexOf(player);
        if (index < 0) {
            return null;
        }
        return players.get((index + 1) % players.size());
    }

    public void remove(PlayerData player) {
        players.remove(player);
    }

    public int size() {
        return players.size();
    }
}
