/*
 * Keeps an ordered list of points in math coordinates and draws them as one connected polyline
 * through the scene's unrounded pixel projection; getLimits returns their bounding box.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.CoordinateRect2D;
import uibk.mtk.geom.geom2d.Punkt2D;

/**
 * A polyline through points given in math coordinates.
 */
public class Graph2D extends Drawable2D
{
   private Vector<Punkt2D> points = new Vector<Punkt2D>();

   /** @param points the Punkt2D points of the polyline, in order */
   public void setPoints(Vector points)
   {
      // Copies the given vector, so later adds or removes on the caller's vector leave this graph
      // unchanged; the point objects themselves are shared.
      this.points = new Vector<Punkt2D>(points);
   }

   public void addPoint(Punkt2D p)
   {
      points.add(p);
   }

   public void clearpoints()
   {
      points.clear();
   }

   public Vector getPoints()
   {
      return points;
   }

   public int getNumberPoints()
   {
      return points.size();
   }

   public Punkt2D getFirstPoint()
   {
      return points.firstElement();
   }

   public Punkt2D getLastPoint()
   {
      return points.lastElement();
   }

   /** @return the bounding box of the points */
   public CoordinateRect2D getLimits()
   {
      // Starting inverted lets the first point set every bound; with no points the box stays
      // inverted, each min above its max.
      CoordinateRect2D rect = new CoordinateRect2D(Double.MAX_VALUE, -Double.MAX_VALUE,
            Double.MAX_VALUE, -Double.MAX_VALUE);
      for (Punkt2D p : points)
      {
         rect.xmin = Math.min(rect.xmin, p.x);
         rect.xmax = Math.max(rect.xmax, p.x);
         rect.ymin = Math.min(rect.ymin, p.y);
         rect.ymax = Math.max(rect.ymax, p.y);
      }
      return rect;
   }

   public void draw(BufferedImage framebuffer, Graphics2D g2)
   {
      Path2D.Double path = new Path2D.Double();
      for (Punkt2D p : points)
      {
         Punkt2D q = scene2d.projectdouble(p);
         // The path has no current point until the first moveTo, so the first point starts it and
         // each later one adds a segment.
         if (path.getCurrentPoint() == null)
            path.moveTo(q.x, q.y);
         else
            path.lineTo(q.x, q.y);
      }
      g2.setColor(color);
      g2.draw(path);
   }
}
