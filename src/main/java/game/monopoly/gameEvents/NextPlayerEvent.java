package game.monopoly.gameEvents;

import game.monopoly.GameData;
import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

public class NextPlayerEvent extends GameEvent 
{
	private GameData gameData;
	
	private static Logger log = Logger.getLogger(NextPlayerEvent.class.getName());
	
	public NextPlayerEvent() 
	{
		super();
		type = EVENTS.NEXT_PLAYER;
	}
		
	@Override
	public void handle() 
	{
		super.handle();
		gameData = game.gameData;
		log.debug("NextPlayerEvent");
		// First call has no current player yet, so the turn starts with the first entry of the
		// list.
		if (gameData.currentPlayer == null)
		{
			gameData.currentPlayer = gameData.currentPlayersList.get(0);
			log.debug("new player " + gameData.currentPlayer);
		}
		else
		{
			// After a double the same player keeps the turn; only the flag is cleared.
			if (gameData.currentPlayer.lastTurnDouble)
			{
				log.debug("last turn double");
				gameData.currentPlayer.lastTurnDouble = false;
			}
			else
			{
				gameData.currentPlayer.lastTurnDouble = false;
				gameData.currentPlayer.turnsInJail++;
				gameData.currentPlayer.turnsInRow = 0;
				// The successor is looked up before a leaving player is removed, while the current
				// player is still in the queue.
				PlayerData newPlayer = gameData.turnQueue.nextOf(gameData.currentPlayer);//get player after this in que and set current to him
				log.debug("old player " + gameData.currentPlayer + " new player " + newPlayer);
				// Returning here skips the ROLL dispatch, so no next turn starts.
				if (newPlayer == null)
				{
					return;
				}
				if (gameData.currentPlayer.leave)
				{
					game.gameData.turnQueue.remove(gameData.currentPlayer);
					if (gameData.turnQueue.size() == 0)
					{
						return;
					}
				}
				gameData.currentPlayer = newPlayer;
			}
		}
		// A player who left out of turn is passed over: the next call takes him out of the queue.
		dispatch(gameData.currentPlayer.leave ? EVENTS.NEXT_PLAYER : EVENTS.ROLL);
	}
}
