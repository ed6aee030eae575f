/*
 * Holds one player's changing state in a game: owned field ids, board position, cash, jail and
 * turn counters, the network connection and the leave flag.
 */
package game.monopoly;

import core.net.PlayerConnection;

import java.util.ArrayList;

public class PlayerData {
    public ArrayList<Integer> ownFields;
    public int currentField;
    public int nextField;
    public int money;
    public int capital;

    public int turnsInRow;
    public Boolean isJail;
    public int turnsInJail;

    public PlayerConnection userData;
    public int sittingPlace;
    public Boolean lastTurnDouble;
    public Boolean leave;

    /**
     * Boolean wrapper fields would otherwise start as null, so each is set explicitly. Every
     * player starts on field 0 with 2000000 money.
     */
    public PlayerData(){
        ownFields = new ArrayList<Integer>();
        currentField = 0;
        nextField = 0;
        money=2000000;
        capital = 0;
        isJail=Boolean.FALSE;
        turnsInJail=0;
        turnsInRow=0;
        lastTurnDouble=Boolean.FALSE;
        leave=Boolean.FALSE;
    }

    @Override
    public String toString() {
        return "PlayerData{" +
                "money=" + money +
                ", currentField=" + currentField +
                ", userData=" + userData +
                '}';
    }
}
