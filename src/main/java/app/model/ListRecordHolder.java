/*
 * Mutable pair of a ListRecord and a single char, both set at construction and reassignable
 * afterwards.
 */
package app.model;

import app.igen.spectrum.data.ListRecord;

public class ListRecordHolder {
   public ListRecord listRecord;
   public char initial;

   public ListRecordHolder(ListRecord listRecord, char initial) {
      this.listRecord = listRecord;
      this.initial = initial;
   }
}
