/*
 * Presents the main menu as an implicit list and passes each chosen entry to a screen-switching
 * method on Tangram, which replaces this menu with the new screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class TMenu extends List implements CommandListener {
   private Tangram tangram;

   private Command selectCommand;

   public TMenu(Tangram tangram) {
      super("Menu", List.IMPLICIT);
      selectCommand = new Command("Select", Command.OK, 0);

      append("Start", null);
      append("Last Puzzle", null);
      append("Settings", null);
      append("Help", null);
      append("Exit", null);
      // With this as the select command, choosing an entry calls commandAction with an OK-type
      // command, which is what the listener checks for.
      setSelectCommand(selectCommand);

      setCommandListener(this);

      this.tangram = tangram;
      // Tangram creates a new menu each time it returns here, so every return clears the exit
      // flag.
      this.tangram.exit = false;
   }

   public void commandAction(Command command, Displayable displayable) {
      //A tangram menu item is selected
      if (command.getCommandType() == Command.OK) {
         // Indices follow the append order above: 0 Start, 1 Last Puzzle, 2 Settings, 3 Help, 4
         // Exit.
         switch (getSelectedIndex()) {
            case 0:
               tangram.displayGame();
               break;
            case 1:
               startLastPuzzle();
               break;
            case 2:
               tangram.displaySettings();
               break;
            case 3:
               tangram.displayHelp();
               break;
            case 4:
               tangram.exitApp();
         }
      }
      //Exit command is selected
      if (command.getCommandType() == Command.EXIT)
         tangram.exitApp();
   }

   /**
    * Makes the same call as Start; nothing here changes the puzzle number.
    */
   private void startLastPuzzle() {
      tangram.displayGame();
   }

}
