/*
 * Iterates ints from first towards last by step and ends when the value equals last. For example,
 * (1, 7, 3) yields 1, 4 and 7, while (5, 1, 1) is empty, so nextInt then throws
 * NoSuchElementException.
 */
package app.progression;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   private final int end;
   private boolean hasMore;
   private final int step;
   private int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.end = last;
      this.hasMore = this.step > 0 ? first <= last : first >= last;
      // An empty range parks next at last, so nextInt meets the end check and throws.
      this.next = this.hasMore ? first : last;
   }

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      if (value == this.end) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         this.next += this.step;
      }

      return value;
   }
}
