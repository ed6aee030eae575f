/*
 * Removes a player from a running game. It clears each field the player owns and drops them from
 * the turn order and the game's connection list. It marks them as left, tells everyone in the game
 * session, and moves their connection to another session. If the turn was theirs, it passes the
 * turn on.
 */
package game.commands;

import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.monopoly.Game;
import game.monopoly.PlayerData;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gamefield.Field;

import java.util.ArrayList;

public class LeaveCommand extends BaseCommand {
    private BytePacket leaveGamePacket;
    private SessionManager sessionManager;

    public void execute(Game game, PlayerData sender){

        for (Integer fieldId : sender.ownFields){
            Field field = game.gameField.getFieldData(fieldId);
            field.clear();
        }

        // Compared by reference before the player is removed, so NEXT_PLAYER is dispatched at the
        // end only when the leaver held the turn.
        boolean lastTurn = game.gameData.currentPlayer==sender;

        game.gameData.currentPlayersList.remove(sender);
        game.removePlayer(sender.userData);
        sender.lastTurnDouble = Boolean.FALSE;
        sender.leave = Boolean.TRUE;

        leaveGamePacket.input = new ArrayList<Integer>();
        leaveGamePacket.input.add(sender.userData.id);
        game.getSession().broadcastForAll(leaveGamePacket);

        sessionManager.transfer(sender.userData, game.getSession(), sessionManager.getSession(1));

        if(lastTurn){
            game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
        }
    }

    public void setLeaveGamePacket(BytePacket packet) {
        this.leaveGamePacket = packet;
    }
    public void setSessionManager(SessionManager sessionManager){
        this.sessionManager = sessionManager;
    }
}
