package uibk.mtk.draw2d.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import uibk.mtk.draw2d.objects.DragablePoint2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.geom.geom2d.Vector2D;
import uibk.mtk.util.Grid2D;

/**
 * Draw some often used shapes of objects
 * 
 */
public final class MiscDrawing2D {
	
	private MiscDrawing2D()
	{}


/**
 * drawing an arrow
 *
 * @param g2 graphics device
 * @param base origin of the arrow
 * @param head arrow head position
 * @param lengtharrowhead arrow head length
 * @param offsetwings offset of the wings
 */
public static void drawArrow( Graphics2D g2,
								 Punkt2D base,
								 Punkt2D head, 
								 int lengtharrowhead, 
								 int offsetwings )
{
	// Equal points give no direction to normalize, so nothing is drawn.
	if( base.equals( head) ) return;
	if( ! base.isReal() || ! head.isReal() ) return;
	
	// dir points from the head back toward the base. Adding it to head moves along the shaft.
	Vector2D dir = base.sub(head).toVector();
	dir.normalize(); // set length to 1

  // Re-checked after normalizing, in case the length was too small to divide by.
  if(    Double.isNaN(dir.x) || Double.isInfinite(dir.x)
      || Double.isNaN(dir.y) || Double.isInfinite(dir.y) 
			|| ( dir.x == 0 && dir.y == 0) ) return;

	Punkt2D n = dir.normaldir();
	dir.scaleself( lengtharrowhead );
	n.scaleself( offsetwings );
	// s lies lengtharrowhead back from the head. Base (0,0), head (10,0) and length 3 give s =
	// (7,0). The wings sit offsetwings to either side along n.
	Punkt2D s = head.add( dir );
	Punkt2D left = s.add( n );
	Punkt2D right = s.add( Punkt2D.inverse(n) );

	// Coordinates are truncated to pixels, not rounded.
	g2.drawLine( (int)base.x, (int)base.y,
						 (int)head.x, (int)head.y );
	g2.drawLine ( (int)left.x, (int)left.y, 
								(int)head.x, (int)head.y );
	g2.drawLine( (int)right.x, (int)right.y, 		 
								(int)head.x, (int)head.y );
}


/**
 * draw a circle
 *
 * @param g2 Graphics2D element
 * @param x x-position of the center
 * @param y y-position of the center
 * @param radius the length of the radius
 */
public static void drawCircle(Graphics2D g2,int x, int y, int radius)
{
// The bounding box starts at x-radius and is 2*radius+1 wide, so the centre is a whole pixel.
// Radius 3 gives a box 7 wide from x-3.
g2.drawOval(x - radius, y - radius, 2*radius + 1, 2*radius + 1);
}


/**
 * fill out a circle
 *
 * @param g2 Graphics2D element
 * @param x x-position of the center
 * @param y y-position of the center
 * @param radius the length of the radius
 */
public static void fillCircle(Graphics2D g2,int x, int y, int radius)
{
g2.fillOval(x - radius, y - radius, 2*radius + 1, 2*radius + 1);
}


/**
 * drawing a grid
 *
 * @param g2 Graphics2D element
 * @param xmin first point in x-direction
 * @param xmax second point in x-direction
 * @param ymin first point in y-direction
 * @param ymax second point in y-direction
 * @param nx count of grid points in x-direction
 * @param ny count of grid points in y-direction
 */
public static void drawgrid(Graphics2D g2,
  int xmin,
  int xmax,
  int ymin,
  int ymax,
  int nx,
  int ny)
{
 Punkt2D[][] grid = Grid2D.createGrid2D(xmin, xmax, ymin, ymax, nx, ny);

 // First pass joins neighbours along the second index, the second pass along the first. A count of
 // 1 drops that whole family of lines.
 for(int i=0;i<nx;i++)
    for(int j=0;j<ny-1;j++)
    {
      Punkt2D r = grid[i][j];
      Punkt2D s = grid[i][j+1];
      g2.drawLine((int)r.x,(int)r.y, (int)s.x, (int) s.y);
    }

for(int i=0;i<nx-1;i++)
	for(int j=0;j<ny;j++)
	{
		Punkt2D r = grid[i][j];
		Punkt2D s = grid[i+1][j];
		g2.drawLine((int)r.x,(int)r.y,(int)s.x,(int)s.y);
	}
}

 
/**
 * draw a shift grid
 *
 * @param g2 Graphics2D element
 * @param xmin first point in x-direction
 * @param xmax second point in x-direction
 * @param ymin first point in y-direction
 * @param ymax second point in y-direction
 * @param nx count of grid points in x-direction
 * @param ny count of grid points in y-direction
 */
 public static void drawgriddrag(Graphics2D g2,
		 int xmin, int xmax, int ymin, int ymax, int nx, int ny)
 {
	 // nx and ny must both be at least 2, since grid[nx-1] and grid[..][ny-1] are read.
	 Punkt2D[][] grid = Grid2D.createGrid2D(xmin, xmax, ymin, ymax, nx, ny);

   Punkt2D[] anfang = new Punkt2D[2];
   anfang[0] = grid[0][0];
   anfang[1] = grid[nx-1][0];

   Punkt2D[] ende = new Punkt2D[2];
   ende[0] = grid[0][ny-1];
   ende[1] = grid[nx-1][ny-1];

   int m = Math.max(ny,nx);
   // Row 0 holds the nx-2 interior points of the first index, row 1 the ny-2 interior points of
   // the second. Sized by the larger count so both fit.
   DragablePoint2D[][] verschieb = new DragablePoint2D[2][m-2];

     // Rebuilt on every call from the grid, so they always match the grid positions. nx = 4 gives
     // two interior lines.
     for(int i =0;i<nx-2;i++)
        verschieb[0][i] = new DragablePoint2D(grid[i+1][0].x,grid[i+1][0].y);
     for(int i =0;i<ny-2;i++)
        verschieb[1][i] = new DragablePoint2D(grid[0][i+1].x,grid[0][i+1].y);

     g2.drawLine((int)anfang[0].x,(int)anfang[0].y,(int)anfang[0].x,(int)ende[0].y);
     g2.drawLine((int)anfang[1].x,(int)anfang[1].y,(int)anfang[1].x,(int)ende[0].y);
     g2.drawLine((int)anfang[1].x, (int)anfang[1].y, (int)anfang[0].x, (int)anfang[1].y);
     g2.drawLine((int)ende[1].x, (int)ende[1].y, (int)anfang[0].x, (int)ende[1].y);

     for(int j=0;j<nx-2;j++)
     {
        DragablePoint2D r = verschieb[0][j];
        g2.drawLine((int)r.getX(),(int)r.getY(),(int)r.getX(), (int)ende[0].y);
     }
     for(int j = 0;j < ny-2;j++)
     {
        DragablePoint2D r = verschieb[1][j];
        g2.drawLine((int)r.getX(),(int)r.getY(), (int)anfang[1].x, (int)r.getY());
     }
  }




/**
 * draw a star
 *
 * @param g2 Graphics2D element
 * @param p center of the star
 * @param radius the size of the star
 */
public static void drawStar(Graphics2D g2, Point p, int radius)
{
// Arms reach radius/2, truncated, so radius 5 gives 2. Diagonals reach that far on both axes.
int rhalf = radius/2;
g2.drawLine(p.x-rhalf,p.y,p.x+rhalf,p.y);
g2.drawLine(p.x,p.y-rhalf,p.x,p.y+rhalf);
g2.drawLine(p.x-rhalf,p.y-rhalf,p.x+rhalf,p.y+rhalf);
g2.drawLine(p.x-rhalf,p.y+rhalf,p.x+rhalf,p.y-rhalf);
}



/**
* Draw a label (a text field) at the given position with the
* font color 'fontcolor' and background color 'background'.
*
*/
public static void drawLabel( Graphics2D g2, Point pos, 
									String label, Color background, Color fontcolor )
{
Color old = g2.getColor();

FontMetrics metrics = g2.getFontMetrics();
Rectangle2D rect = metrics.getStringBounds(label,g2);

// 2 px padding on each side of the text. The box top sits height-2 above the baseline at pos.y.
int w = (int)rect.getWidth() + 4;
int h = (int)rect.getHeight();
int x = pos.x - 2;
int y = pos.y - (int)rect.getHeight() + 2;

g2.setColor( background );
g2.fillRect( x, y, w, h );

// The border is always black, whatever the colours passed in.
g2.setColor( Color.black );
g2.drawRect( x, y, w, h );

g2.setColor( fontcolor );
g2.drawString( label, pos.x, pos.y );

// Restores the caller's colour. The font and stroke are left untouched.
g2.setColor( old );
}







}
