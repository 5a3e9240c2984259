/**
 * Fills the canvas table s with the start layout for a puzzle number.
 */
public class TPuzzles {
	private TCanvas canvas;

	public TPuzzles(TCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Each row of s holds three values for one of the seven blocks. Numbers other than 1 and 2
	 * change nothing, and s keeps its old values.
	 */
	public void setPuzzle(int num) {
		switch (num) {
		case 1:
			canvas.s[0][0] = 6;
			canvas.s[0][1] = 78;
			canvas.s[0][2] = 109;
			canvas.s[1][0] = 4;
			canvas.s[1][1] = 78;
			canvas.s[1][2] = 150;
			canvas.s[2][0] = 3;
			canvas.s[2][1] = 72;
			canvas.s[2][2] = 72;
			canvas.s[3][0] = 7;
			canvas.s[3][1] = 87;
			canvas.s[3][2] = 72;
			canvas.s[4][0] = 5;
			canvas.s[4][1] = 78;
			canvas.s[4][2] = 150;
			canvas.s[5][0] = 1;
			canvas.s[5][1] = 72;
			canvas.s[5][2] = 87;
			canvas.s[6][0] = 2;
			canvas.s[6][1] = 120;
			canvas.s[6][2] = 171;
			break;
		case 2:
			canvas.s[0][0] = 5;
			canvas.s[0][1] = 101;
			canvas.s[0][2] = 144;
			canvas.s[1][0] = 6;
			canvas.s[1][1] = 101;
			canvas.s[1][2] = 144;
			canvas.s[2][0] = 3;
			canvas.s[2][1] = 80;
			canvas.s[2][2] = 135;
			canvas.s[3][0] = 4;
			canvas.s[3][1] = 74;
			canvas.s[3][2] = 91;
			canvas.s[4][0] = 7;
			canvas.s[4][1] = 80;
			canvas.s[4][2] = 144;
			canvas.s[5][0] = 1;
			canvas.s[5][1] = 80;
			canvas.s[5][2] = 120;
			canvas.s[6][0] = 2;
			canvas.s[6][1] = 95;
			canvas.s[6][2] = 91;
			break;
		}
	}
}
