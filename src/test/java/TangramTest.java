/*
 * Drives the Tangram midlet end to end in headless MicroEmulator, with one started instance shared
 * by every test. Each test reaches a screen through the menu helpers, which call the screens'
 * command listeners directly and then poll the display until the next screen is current. Tests run
 * in name order and rely on it: play leaves the puzzle number at 2 for Last Puzzle, and Exit ends
 * the midlet last.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the midlet once in headless MicroEmulator and plays it through its own screens, in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TangramTest {
   /**
    * Start layout of puzzle 1 as TCanvas.layout holds it, one row per block: block number, x, y.
    */
   private static final int[][] PUZZLE1 = { { 6, 78, 109 }, { 4, 78, 150 }, { 3, 72, 72 },
         { 7, 87, 72 }, { 5, 78, 150 }, { 1, 72, 87 }, { 2, 120, 171 } };

   private static final int[][] PUZZLE2 = { { 5, 101, 144 }, { 6, 101, 144 }, { 3, 80, 135 },
         { 4, 74, 91 }, { 7, 80, 144 }, { 1, 80, 120 }, { 2, 95, 91 } };

   // Where each block number is moved in the shape (turn, x, y): the large triangles change
   // places and the square is turned three times
   private static final int[][] PLACE = { { 5, 6, 6 }, { 7, 6, 6 }, { 6, 36, 36 }, { 1, 51, 6 },
         { 3, 21, 36 }, { 3, 36, 21 }, { 0, 6, 51 } };

   /**
    * Kept across tests, so the puzzle number and audio level one test leaves are what the next one
    * sees.
    */
   private static Tangram tangram;

   @BeforeClass
   public static void startMidlet() throws Exception {
      Headless.main(new String[] { "--usesystemclassloader", "Tangram" });
      tangram = (Tangram) MIDletBridge.getCurrentMIDlet();
   }

   // Waits for setCurrent to show a screen of this type other than old
   private static Displayable shown(Class type, Displayable old) throws Exception {
      // Polls for up to 200 × 10 ms, about two seconds, because setCurrent may show the new screen
      // later.
      for (int i = 0; i < 200; i++) {
         Displayable current = tangram.display.getCurrent();
         // With old null, any screen of the type matches, including one already shown.
         if (type.isInstance(current) && current != old)
            return current;
         Thread.sleep(10);
      }
      fail("no new " + type.getName() + " shown");
      // Never reached, since fail throws; the return only satisfies the compiler.
      return null;
   }

   private static Displayable choose(int item, Class type) throws Exception {
      TMenu menu = (TMenu) shown(TMenu.class, null);
      menu.setSelectedIndex(item, true);
      // A new OK command stands for the menu's select key, passed straight to its listener.
      menu.commandAction(new Command("Select", Command.OK, 0), menu);
      return type == null ? null : shown(type, menu);
   }

   private static Displayable back(Displayable screen) throws Exception {
      ((CommandListener) screen).commandAction(new Command("Back", Command.BACK, 1), screen);
      // The screen is current until Back takes effect, so this waits for the menu that replaces
      // it.
      return shown(TMenu.class, null);
   }

   @Test
   public void test1Start() throws Exception {
      TMenu menu = (TMenu) shown(TMenu.class, null);
      String[] items = new String[menu.size()];
      for (int i = 0; i < items.length; i++)
         items[i] = menu.getString(i);
      assertArrayEquals(new String[] { "Start", "Last Puzzle", "Settings", "Help", "Exit" }, items);
   }

   @Test
   public void test2Help() throws Exception {
      Displayable menu = shown(TMenu.class, null);
      // Coming back from Help gives a new menu object, not the first one.
      assertNotSame(menu, back(choose(3, THelp.class)));
   }

   @Test
   public void test3Settings() throws Exception {
      TSettings settings = (TSettings) choose(2, TSettings.class);
      Gauge gauge = (Gauge) settings.get(0);
      // The gauge starts at 2; after Ok the midlet holds 4, which the canvas later plays as a tone
      // at volume 4 × 20 = 80.
      assertEquals(2, gauge.getValue());
      gauge.setValue(4);
      settings.commandAction(new Command("Ok", Command.OK, 1), settings);
      shown(TMenu.class, settings);
      assertEquals(4, tangram.audioLevel);
   }

   @Test
   public void test4Play() throws Exception {
      TCanvas canvas = (TCanvas) choose(0, TCanvas.class);
      assertArrayEquals(PUZZLE1, canvas.layout);
      for (int i = 0; i < 7; i++) {
         // The canvas starts with row 0 selected; each FIRE selects the next row in order.
         if (i > 0)
            canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
         // Targets are found by block number, so the row order of the start layout does not
         // matter.
         int[] to = PLACE[canvas.layout[i][0] - 1];
         // A new canvas starts every turn at 0, so to[0] rotations leave the turn at to[0].
         for (int t = 0; t < to[0]; t++)
            canvas.commandAction(new Command("Rotate", Command.SCREEN, 1), canvas);
         while (canvas.layout[i][1] != to[1])
            canvas.keyPressed(canvas.layout[i][1] < to[1] ? Canvas.KEY_NUM6 : Canvas.KEY_NUM4);
         // The last block stops one pixel short of its place
         while (canvas.layout[i][2] != to[2] + (i == 6 ? 1 : 0))
            canvas.keyPressed(canvas.layout[i][2] < to[2] ? Canvas.KEY_NUM8 : Canvas.KEY_NUM2);
      }
      // Gives time for any new screen a solved puzzle would show; the same canvas and puzzle 1
      // prove it is not solved yet.
      Thread.sleep(100);
      assertSame(canvas, tangram.display.getCurrent());
      assertEquals(1, tangram.puzzleNumber);

      // UP moves the last block its missing pixel, the puzzle is solved and 1 % 2 + 1 makes puzzle
      // 2 the next one shown.
      canvas.keyPressed(canvas.getKeyCode(Canvas.UP));
      TCanvas next = (TCanvas) shown(TCanvas.class, canvas);
      assertEquals(2, tangram.puzzleNumber);
      assertArrayEquals(PUZZLE2, next.layout);
      back(next);
   }

   @Test
   public void test5LastPuzzle() throws Exception {
      TCanvas canvas = (TCanvas) choose(1, TCanvas.class);
      // Last Puzzle opens the number test4Play left behind, which is 2.
      assertArrayEquals(PUZZLE2, canvas.layout);
      back(canvas);
   }

   @Test
   public void test6EveryPuzzlePlacesEachBlockOnce() throws Exception {
      for (int puzzle = 1; puzzle <= 2; puzzle++) {
         // Setting the number and choosing Last Puzzle opens each puzzle without solving it.
         tangram.puzzleNumber = puzzle;
         TCanvas canvas = (TCanvas) choose(1, TCanvas.class);
         int[] blocks = new int[7];
         for (int i = 0; i < 7; i++)
            blocks[i] = canvas.layout[i][0];
         Arrays.sort(blocks);
         assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, blocks);
         back(canvas);
      }
   }

   @Test
   public void test7Exit() throws Exception {
      choose(4, null);
      for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == tangram; i++)
         Thread.sleep(10);
      assertNotSame(tangram, MIDletBridge.getCurrentMIDlet());
   }
}
