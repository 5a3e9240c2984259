import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Game screen: the seven blocks are selected, moved and turned until they cover the given shape.
 * It repaints on keys and commands only.
 */
public class TCanvas extends Canvas implements CommandListener {
   // Where each block number lies in the given shape: turn, x, y
   private static final int[][] SHAPE = { { 7, 6, 6 }, { 5, 6, 6 }, { 6, 36, 36 }, { 1, 51, 6 },
         { 3, 21, 36 }, { 1, 36, 21 }, { 0, 6, 51 } };

   // Block numbers of the same kind share the lowest of them
   private static final int[] KIND = { 1, 1, 3, 4, 4, 6, 7 };

   // Number of turns after which a block looks the same
   private static final int[] PERIOD = { 8, 8, 8, 8, 8, 2, 4 };

   /**
    * Indexed by turn / 2, each entry adding a quarter turn, so turn 5 applies TRANS_ROT180 to the
    * image already turned 45 degrees.
    */
   private static final int[] TRANSFORMS = { Sprite.TRANS_NONE, Sprite.TRANS_ROT90,
         Sprite.TRANS_ROT180, Sprite.TRANS_ROT270 };

   //One row per block: block number, x, y
   public int[][] layout = new int[7][3];

   //Turn of each row, 0 to 7 in steps of 45 degrees clockwise
   private int[] turn = new int[7];

   /**
    * Row of layout that is moved, turned and outlined, 0 to 6.
    */
   private int selected = 0;

   private Tangram tangram;

   private int audioLevel;

   private Image[] blocks;

   private Image[] turned;

   private Command rotateCommand;

   private Command backCommand;

   public TCanvas(Tangram tangram, int audioLevel, Image largeTriangle, Image mediumTriangle,
         Image smallTriangle, Image square, Image parallel, Image largeT, Image mediumT,
         Image smallT, Image squareT, Image parallelT) {
      this.tangram = tangram;
      this.audioLevel = audioLevel;
      // Indexed by block number - 1
      blocks = new Image[] { largeTriangle, largeTriangle, mediumTriangle, smallTriangle,
            smallTriangle, square, parallel };
      turned = new Image[] { largeT, largeT, mediumT, smallT, smallT, squareT, parallelT };
      // Field initializers have already allocated layout and turn when this runs.
      new TPuzzles(this).setPuzzle(tangram.puzzleNumber);

      rotateCommand = new Command("Rotate", Command.SCREEN, 1);
      backCommand = new Command("Back", Command.BACK, 1);
      addCommand(rotateCommand);
      addCommand(backCommand);
      setCommandListener(this);
   }

   protected void paint(Graphics g) {
      // Covers the whole screen first so that no earlier frame shows through.
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, getWidth(), getHeight());
      // The given shape first, then the blocks over it
      for (int n = 0; n < 7; n++)
         draw(g, n, SHAPE[n][0], SHAPE[n][1], SHAPE[n][2], false);
      // Rows later in layout are drawn over earlier ones.
      for (int i = 0; i < 7; i++)
         draw(g, layout[i][0] - 1, turn[i], layout[i][1], layout[i][2], false);
      // The selected block again on top, outlined in blue
      draw(g, layout[selected][0] - 1, turn[selected], layout[selected][1], layout[selected][2],
            true);
   }

   private void draw(Graphics g, int block, int t, int x, int y, boolean outline) {
      // An odd turn starts from the image already turned 45 degrees
      Image image = t % 2 == 0 ? blocks[block] : turned[block];
      // Size before the transform, since drawRegion takes the whole image as its source.
      int width = image.getWidth();
      int height = image.getHeight();
      g.drawRegion(image, 0, 0, width, height, TRANSFORMS[t / 2], x, y,
            Graphics.TOP | Graphics.LEFT);
      if (outline) {
         g.setColor(0x0000FF);
         // Quarter turns 1 and 3 swap width and height on screen; the minus one keeps the outline
         // on the image's last pixel, as drawRect covers width + 1 pixels.
         if (t / 2 % 2 == 0)
            g.drawRect(x, y, width - 1, height - 1);
         else
            g.drawRect(x, y, height - 1, width - 1);
      }
   }

   protected void keyPressed(int keyCode) {
      // Key codes as well as game actions: not every phone gives the number keys an action
      int action = getGameAction(keyCode);
      if (action == FIRE || keyCode == KEY_NUM5) {
         // Wraps from row 6 back to row 0; only the selection changes, so no solved check is made.
         selected = (selected + 1) % 7;
         repaint();
      }
      else if (action == UP || keyCode == KEY_NUM2)
         move(0, -1);
      else if (action == DOWN || keyCode == KEY_NUM8)
         move(0, 1);
      else if (action == LEFT || keyCode == KEY_NUM4)
         move(-1, 0);
      else if (action == RIGHT || keyCode == KEY_NUM6)
         move(1, 0);
   }

   protected void keyRepeated(int keyCode) {
      // Holding a key keeps moving the block one pixel per repeat.
      keyPressed(keyCode);
   }

   private void move(int dx, int dy) {
      layout[selected][1] += dx;
      layout[selected][2] += dy;
      // Any one-pixel step can complete the shape, so every step is checked.
      moved();
   }

   public void commandAction(Command command, Displayable displayable) {
      //Back returns to the menu
      if (command.getCommandType() == Command.BACK)
         tangram.displayMenu();
      //Rotate turns the selected block 45 degrees clockwise
      if (command.getCommandType() == Command.SCREEN) {
         // Wraps at 8, so turn / 2 stays a valid index into TRANSFORMS.
         turn[selected] = (turn[selected] + 1) % 8;
         moved();
      }
   }

   // After a move or turn: a solved puzzle plays a tone and starts the next puzzle
   private void moved() {
      repaint();
      if (solved()) {
         try {
            // Note 72 for 500 ms at volume audioLevel * 20, so level 4 plays at 80 of 100; if the
            // tone fails, the puzzle still advances.
            Manager.playTone(72, 500, audioLevel * 20);
         }
         catch (MediaException e) {
         }
         // Alternates 1, 2, 1, so only puzzles 1 and 2 are reached this way.
         tangram.puzzleNumber = tangram.puzzleNumber % 2 + 1;
         tangram.displayGame();
      }
   }

   // Every part of the shape has a block of its kind at its x, y, turned to look the same
   private boolean solved() {
      for (int n = 0; n < 7; n++) {
         boolean covered = false;
         for (int i = 0; i < 7; i++) {
            int block = layout[i][0] - 1;
            // KIND lets either large triangle fill either large part and likewise the small ones;
            // PERIOD lets the square match at any odd turn and the parallel at turn 0 or 4.
            if (KIND[block] == KIND[n] && layout[i][1] == SHAPE[n][1]
                  && layout[i][2] == SHAPE[n][2] && turn[i] % PERIOD[n] == SHAPE[n][0] % PERIOD[n])
               covered = true;
         }
         if (!covered)
            return false;
      }
      return true;
   }
}
