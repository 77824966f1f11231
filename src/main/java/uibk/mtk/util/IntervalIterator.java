package uibk.mtk.util;

/**
 * Runs through n evenly spaced values from start to end, both ends included.
 */
public class IntervalIterator
{
   private final double start;
   private final double end;
   private final int n;
   private int pos = 0;

   public IntervalIterator(double start, double end, int n)
   {
      this.start = start;
      this.end = end;
      this.n = n;
   }

   public boolean hasNext()
   {
      return pos < n;
   }

   public double nextdouble()
   {
      double t = (pos == n - 1 && n > 1) ? end : start + pos * (end - start) / (n - 1);
      pos++;
      return t;
   }

   /** @return how many values have been given so far */
   public int getPos()
   {
      return pos;
   }
}
