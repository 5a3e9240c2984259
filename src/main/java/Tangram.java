/*
 * Acts as the MIDlet entry point: on the first start it loads ten block images from the
 * application resources and shows the menu, then switches between the menu, help, settings and
 * game screens. Each display method builds a new screen object and sets fields for screens no
 * longer shown to null, so they can be garbage collected. The images and audioLevel are passed to
 * each new game canvas, and the settings screen writes audioLevel back, so a volume change takes
 * effect in the next game started.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Tangram extends MIDlet {
   private boolean started = false;

   public boolean exit = false;

   private TMenu menu;

   private TSettings settings;

   private THelp help;

   private TCanvas canvas;

   public Display display;

   //Volume level
   public int audioLevel = 2;

   //Number of current puzzle
   public int puzzleNumber = 1;

   private Image largeTriangle;

   private Image smallTriangle;

   private Image mediumTriangle;

   private Image square;

   private Image parallel;

   private Image largeT;

   private Image smallT;

   private Image mediumT;

   private Image squareT;

   private Image parallelT;

   //Start of application
   public void startApp() {
      // startApp can run again after a pause, and the started flag keeps the images and menu from
      // being loaded again.
      if (!this.started) {
         this.started = true;
         display = Display.getDisplay(this);

         //Load the images
         try {
            largeTriangle = Image.createImage("/largeTriangle.png");
            smallTriangle = Image.createImage("/smallTriangle.png");
            mediumTriangle = Image.createImage("/mediumTriangle.png");
            square = Image.createImage("/square.png");
            parallel = Image.createImage("/parallel.png");
            largeT = Image.createImage("/largeT.png");
            smallT = Image.createImage("/smallT.png");
            mediumT = Image.createImage("/mediumT.png");
            squareT = Image.createImage("/squareT.png");
            parallelT = Image.createImage("/parallelT.png");
         }
         catch (Exception e) {
         }
         displayMenu();
      }
   }

   public void pauseApp() {
   }

   public void displayMenu() {
      help = null;
      settings = null;
      canvas = null;

      menu = new TMenu(this);

      // Asking for a collection and pausing briefly gives the runtime a chance to reclaim the
      // discarded screens before the menu appears.
      System.gc();
      try {
         Thread.sleep(50);
      }
      catch (Exception e) {
      }

      display.setCurrent(menu);
   }

   public void displayHelp() {
      menu = null;
      help = new THelp(this);
      display.setCurrent(help);
   }

   public void displaySettings() {
      menu = null;
      settings = new TSettings(this);
      display.setCurrent(settings);
   }

   public void displayGame() {
      menu = null;
      // A new canvas is built for each game, so it picks up the current audioLevel.
      canvas = new TCanvas(this, audioLevel, largeTriangle, mediumTriangle,
            smallTriangle, square, parallel, largeT, mediumT, smallT, squareT,
            parallelT);
      display.setCurrent(canvas);
   }

   public void exitApp() {
      menu = null;
      help = null;
      settings = null;

      parallelT = null;
      squareT = null;
      mediumT = null;
      smallT = null;
      largeT = null;

      parallel = null;
      square = null;
      smallTriangle = null;
      mediumTriangle = null;
      largeTriangle = null;

      // destroyApp is empty, so notifyDestroyed is the call that tells the platform the MIDlet has
      // ended.
      destroyApp(true);
      notifyDestroyed();
   }

   public void destroyApp(boolean unconditional) {
   }
}
