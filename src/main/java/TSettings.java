/*
 * Lets the user pick a volume from 0 to 5 on an interactive gauge seeded from Tangram's
 * audioLevel, and writes the chosen value back before returning to the menu when Ok is pressed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;

public class TSettings extends Form implements CommandListener {
 private Tangram tangram;

 private Command okCommand;

 private Gauge volumeGauge;

 public TSettings(Tangram tangram) {
  super("Volume Level");
  okCommand = new Command("Ok", Command.OK, 1);
  this.tangram = tangram;
  // The initial value of 0 is replaced on the next line by the stored level, which defaults to 2.
  volumeGauge = new Gauge("Volume", true, 5, 0);
  volumeGauge.setValue(this.tangram.audioLevel);
  volumeGauge.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_NEWLINE_BEFORE);
  append(volumeGauge);

  addCommand(okCommand);
  setCommandListener(this);
 }

 public void commandAction(Command command, Displayable displayable) {
  //Store the chosen volume and return to the menu
  if (command.getCommandType() == Command.OK) {
   tangram.audioLevel = volumeGauge.getValue();

   tangram.displayMenu();
  }
 }
}
