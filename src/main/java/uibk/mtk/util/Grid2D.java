package uibk.mtk.util;

import uibk.mtk.geom.geom2d.Punkt2D;

/**
 * Rectangular grids of points.
 */
public final class Grid2D
{
   private Grid2D()
   {
   }

   /**
    * @return nx times ny points; point [i][j] lies at the i-th of nx even steps from xmin to xmax
    *         and the j-th of ny even steps from ymin to ymax
    */
   public static Punkt2D[][] createGrid2D(double xmin, double xmax, double ymin, double ymax,
         int nx, int ny)
   {
      Punkt2D[][] grid = new Punkt2D[nx][ny];
      for (int i = 0; i < nx; i++)
         for (int j = 0; j < ny; j++)
            grid[i][j] = new Punkt2D(xmin + i * (xmax - xmin) / (nx - 1),
                  ymin + j * (ymax - ymin) / (ny - 1));
      return grid;
   }
}
