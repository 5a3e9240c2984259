/**
 * Fills the canvas's layout table with the start layout for a puzzle number.
 */
public class TPuzzles {
	private TCanvas canvas;

	public TPuzzles(TCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Each row of layout holds three values for one of the seven blocks. Numbers other than 1 and 2
	 * change nothing, and layout keeps its old values.
	 */
	public void setPuzzle(int num) {
		switch (num) {
		case 1:
			canvas.layout[0][0] = 6;
			canvas.layout[0][1] = 78;
			canvas.layout[0][2] = 109;
			canvas.layout[1][0] = 4;
			canvas.layout[1][1] = 78;
			canvas.layout[1][2] = 150;
			canvas.layout[2][0] = 3;
			canvas.layout[2][1] = 72;
			canvas.layout[2][2] = 72;
			canvas.layout[3][0] = 7;
			canvas.layout[3][1] = 87;
			canvas.layout[3][2] = 72;
			canvas.layout[4][0] = 5;
			canvas.layout[4][1] = 78;
			canvas.layout[4][2] = 150;
			canvas.layout[5][0] = 1;
			canvas.layout[5][1] = 72;
			canvas.layout[5][2] = 87;
			canvas.layout[6][0] = 2;
			canvas.layout[6][1] = 120;
			canvas.layout[6][2] = 171;
			break;
		case 2:
			canvas.layout[0][0] = 5;
			canvas.layout[0][1] = 101;
			canvas.layout[0][2] = 144;
			canvas.layout[1][0] = 6;
			canvas.layout[1][1] = 101;
			canvas.layout[1][2] = 144;
			canvas.layout[2][0] = 3;
			canvas.layout[2][1] = 80;
			canvas.layout[2][2] = 135;
			canvas.layout[3][0] = 4;
			canvas.layout[3][1] = 74;
			canvas.layout[3][2] = 91;
			canvas.layout[4][0] = 7;
			canvas.layout[4][1] = 80;
			canvas.layout[4][2] = 144;
			canvas.layout[5][0] = 1;
			canvas.layout[5][1] = 80;
			canvas.layout[5][2] = 120;
			canvas.layout[6][0] = 2;
			canvas.layout[6][1] = 95;
			canvas.layout[6][2] = 91;
			break;
		}
	}
}
