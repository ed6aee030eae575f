package game.monopoly;

import java.util.ArrayList;

/**
 * The players of a game and whose turn it is.
 */
public class GameData {
    public PlayerData currentPlayer;
    public ArrayList<PlayerData> currentPlayersList = new ArrayList<PlayerData>();
    public TurnQueue turnQueue = new TurnQueue();

    public void addPlayer(PlayerData player) {
        currentPlayersList.add(player);
        turnQueue.add(player);
    }

    /**
     * The player in currentPlayersList whose connection has this id, else null.
     */
    public PlayerData getPlayer(int id) {
        for (PlayerData player : currentPlayersList) {
            if (player.userData.id == id) {
                return player;
            }
        }
        return null;
    }
}
