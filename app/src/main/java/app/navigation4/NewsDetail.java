/*
 * Value type that carries one news item id. Equality and hash depend only on that id, so
 * NewsDetail(5) equals any other NewsDetail(5).
 */
package app.navigation4;

public final class NewsDetail {
   public final int id;

   public NewsDetail(int id) {
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof NewsDetail) {
         return this.id == ((NewsDetail)other).id;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.id);
   }

   @Override
   public final String toString() {
      return "NewsDetail(id=" + this.id + ")";
   }
}
