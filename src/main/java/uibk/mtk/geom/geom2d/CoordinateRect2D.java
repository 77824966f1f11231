package uibk.mtk.geom.geom2d;

/**
 * An axis-parallel rectangle of the plane, e.g. the visible limits of a scene.
 */
public class CoordinateRect2D
{
   public double xmin;
   public double xmax;
   public double ymin;
   public double ymax;

   /** Area codes of getArea(), by x (rows) and y (columns): positive, spanning, negative. */
   private static final int[][] AREAS = { { 1, 9, 8 }, { 3, 21, 18 }, { 2, 6, 4 } };

   public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax)
   {
      this.xmin = xmin;
      this.xmax = xmax;
      this.ymin = ymin;
      this.ymax = ymax;
   }

   /**
    * @return the code of the quadrants the rectangle covers: an axis is positive when min &gt;= 0
    *         and max &gt; 0, spanning when min &lt; 0 &lt; max and negative when max &lt;= 0
    */
   public int getArea()
   {
      return AREAS[sign(xmin, xmax)][sign(ymin, ymax)];
   }

   private static int sign(double min, double max)
   {
      if (max > 0 && min >= 0)
         return 0;
      if (max > 0 && min < 0)
         return 1;
      return 2;
   }

   /**
    * Widens the rectangle by border times its width and height on each side, then rounds each
    * limit outward to the given number of significant digits.
    */
   public void roundCoords(double border, int digits)
   {
      double w = xmax - xmin;
      double h = ymax - ymin;
      xmin = round(xmin - border * w, digits, false);
      xmax = round(xmax + border * w, digits, true);
      ymin = round(ymin - border * h, digits, false);
      ymax = round(ymax + border * h, digits, true);
   }

   private static double round(double v, int digits, boolean up)
   {
      if (v == 0 || Double.isNaN(v) || Double.isInfinite(v))
         return v;
      double scale = Math.pow(10, digits - 1 - Math.floor(Math.log10(Math.abs(v))));
      return (up ? Math.ceil(v * scale - 1e-9) : Math.floor(v * scale + 1e-9)) / scale;
   }
}
