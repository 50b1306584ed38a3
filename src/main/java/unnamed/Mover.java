/*
 * A map entity that moves one step at a time through velocity and can carry a chat bubble. tryMove
 * tests the destination with TileMap.isWalkable and sets velX or velY to plus or minus speed; it
 * returns false when movement starts and true when blocked. In slide mode the test starts from
 * targetX and targetY instead of x and y. canFall looks for tile 39 beside the mover and at the
 * step ahead, and when it finds one it sets a perpendicular velocity and notifies GameController.
 * tick keeps the bubble 45 pixels above the position and drops it once it is finished.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Mover extends Entity {
	public int id;
	public String label;
	public int kind;
	public int targetX;
	public int targetY;
	public int velX;
	public int velY;
	public int speed;
	public byte animStep;
	public static byte modeNone;
	public static byte modeSlide;
	/**
	 * Starts as modeSlide; modeNone is 0 and modeSlide is 2, both set in the static block.
	 */
	public byte mode;
	/**
	 * -1 freezes movement in tryMove; 2, 4 and 10 are kept but block movement; any other value
	 * lets it move.
	 */
	public byte state;
	public byte facing;
	public byte frame;
	public ChatBubble bubble;
	public static final int MIRROR = Sprite.TRANS_MIRROR;

	public Mover() {
		this.label = "";
		this.facing = 7;
		this.velX = 0;
		this.velY = 0;
		this.speed = 4;
		this.state = 0;
		this.mode = modeSlide;
	}

	static {
		modeNone = 0;
		modeSlide = 2;
	}

	public void paint(Graphics g) {
		if (this.bubble != null)
			this.bubble.paint(g);
	}

	/**
	 * Sets the target too, so later slide-mode checks start from this point.
	 */
	public final void setPosition(int tx, int ty) {
		this.targetX = tx;
		x = tx;
		this.targetY = ty;
		y = ty;
	}

	public void tick() {
		if (this.bubble != null) {
			this.bubble.update(x, y - 45);
			if (this.bubble.isFinished())
				this.bubble = null;
		}
	}

	public boolean tryMove(int dx, int dy) {
		if (this.state == -1) {
			this.velX = 0;
			this.velY = 0;
			return true;
		}
		// Any state other than 2, 4 or 10 is reset to 0 here, so it falls into the moving branch
		// below.
		if (this.state != 10 && this.state != 2 && this.state != 4) {
			this.state = 0;
		}
		if (this.state == 0 || this.state == 1) {
			this.state = 1;
			int nx = x;
			int ny = y;
			if (this.mode == modeSlide) {
				nx = this.targetX;
				ny = this.targetY;
			}
			// Example: at (32, 48) with dx 16 and dy 0 on a walkable tile, velX becomes 4 at the
			// default speed, velY keeps its old value and false is returned.
			if (TileMap.isWalkable(nx + dx, ny + dy)) {
				if (dx != 0) {
					if (dx > 0)
						this.velX = this.speed;
					else
						this.velX = -this.speed;
				}
				if (dy != 0) {
					if (dy > 0)
						this.velY = this.speed;
					else
						this.velY = -this.speed;
				}
				return false;
			}
			this.velX = 0;
			this.velY = 0;
			return true;
		}
		this.velX = 0;
		this.velY = 0;
		return true;
	}

	public final boolean canFall(int ox, int oy) {
		if (this.state == 0 || this.state == 1) {
			int baseX = x;
			// The probe is shifted 7 pixels toward ox; when ox is 0 it is shifted by +7.
			if (this.mode == modeNone)
				baseX += (ox < 0) ? -7 : 7;
			if (ox != 0) {
				int tileAhead = TileMap.getTile(baseX + ox, y - TileMap.SIZE);
				int tileHere = TileMap.getTile(baseX, y - TileMap.SIZE);
				// Tile 39 must be present both one tile above the current column and one tile
				// above the column ahead; the same test is then made one tile below.
				if (tileAhead == 39 && tileHere == 39) {
					this.velY = -this.speed;
					this.targetX = baseX;
					GameController.getInstance().onDirectionChange();
					return true;
				}
				tileAhead = TileMap.getTile(baseX + ox, y + TileMap.SIZE);
				tileHere = TileMap.getTile(baseX, y + TileMap.SIZE);
				if (tileAhead == 39 && tileHere == 39) {
					this.velY = this.speed;
					this.targetX = baseX;
					GameController.getInstance().onDirectionChange();
					return true;
				}
			} else if (oy != 0) {
				// For vertical input the probe checks one tile to the left, then one to the right,
				// at both the current row and the row ahead.
				int tileAhead = TileMap.getTile(baseX - TileMap.SIZE, y + oy);
				int tileHere = TileMap.getTile(baseX - TileMap.SIZE, y);
				if (tileAhead == 39 && tileHere == 39) {
					this.velX = -this.speed;
					this.targetY = y;
					GameController.getInstance().onDirectionChange();
					return true;
				}
				tileAhead = TileMap.getTile(baseX + TileMap.SIZE, y + oy);
				tileHere = TileMap.getTile(baseX + TileMap.SIZE, y);
				if (tileAhead == 39 && tileHere == 39) {
					this.velX = this.speed;
					this.targetY = y;
					GameController.getInstance().onDirectionChange();
					return true;
				}
			}
		}
		return false;
	}
}
