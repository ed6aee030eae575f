package game.commands;

import java.util.HashMap;

/**
 * Holds the one instance of each command, found by its class.
 */
public class CommandsManager {
    private static CommandsManager instance = new CommandsManager();
    private HashMap<Class<?>, BaseCommand> commands = new HashMap<Class<?>, BaseCommand>();

    public static CommandsManager getInstance() {
        return instance;
    }

    public void addCommand(BaseCommand command) {
        commands.put(command.getClass(), command);
    }

    public BaseCommand getCommand(Class<?> type) {
        return commands.get(type);
    }
}
