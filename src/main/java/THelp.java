/*
 * Shows a fixed help text on a form whose only command, Back, hands control to the owning Tangram
 * so it can rebuild and show the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class THelp extends Form implements CommandListener {
   private Tangram tangram;

   private Command backCommand;

   public THelp(Tangram tangram) {
      super("Help");
      backCommand = new Command("Back", Command.BACK, 1);
      this.tangram = tangram;
      StringItem message = new StringItem(null, "Arrange the 7 blocks to exactly cover the given shape, without any blocks overlapping each other. Press 'Select' to choose the a block to move. The selected block will be outlined in blue. Use Navigation keys or 2,4,6,8 to move a block. Press the 'Rotate' key to rotate the selected block. ");
      append(message);

      addCommand(backCommand);
      setCommandListener(this);
   }

   /**
    * Only BACK-type commands act, and backCommand is the only command this form adds, so every
    * command press returns to the menu.
    */
   public void commandAction(Command command, Displayable displayable) {
      //Back returns to the menu
      if (command.getCommandType() == Command.BACK) {
         // displayMenu clears Tangram's reference to this form and builds a new menu, so this help
         // form is not reused afterwards.
         tangram.displayMenu();
      }
   }
}
