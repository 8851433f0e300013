/*
 * Keeps a sliding window of table records shown in a list or repeated-zone control, and refills
 * that window whenever the first visible row changes. The navigation methods (scrollToIndex,
 * moveCursor, seekToRatio and refreshView) first place the table cursor with readFirst, skip or
 * restorePosition and drop displayed records. They then call loadRecords, which adds one record at
 * a time from the cursor until the page or the visible rows are full. Most of them raise the
 * source's programmatic-selection flag while they work. The inverted and cascadeInProgress fields
 * carry end-of-list state between these calls and reduce how many records are removed or loaded.
 */
package fr.pcsoft.wdjava.ui.grid.nav;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.grid.GridRecordHost;
import fr.pcsoft.wdjava.ui.utils.UiSync;

public abstract class AbstractRecordPager extends RepeatedZoneNavigator {
   /**
    * Four message keys built once when the class loads; getElementAt and selectRecord pick them by
    * index 0 to 3 to build error messages.
    */
   private static final String[]	MESSAGE_KEYS	={decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars(""))};

   // XOR-decodes a hidden message key
   private static String decode(char[] chars) {
      int length=chars.length;

      // Each character is XORed with one of five fixed keys chosen by its position modulo 5, so
      // the key pattern repeats every five characters; for example, position 7 uses the key for
      // 7%5=2.
      for(int i=0; length>i; i++) {
         char ch=chars[i];
         int key;
         switch(i%5) {
         case 0:
            key=98;
            break;
         case 1:
            key=37;
            break;
         case 2:
            key=68;
            break;
         case 3:
            key=74;
            break;
         default:
            key=97;
         }

         chars[i]=(char)(key^ch);
      }

      // Interning makes equal keys share a single String instance.
      return (new String(chars)).intern();
   }

   private static char[] toChars(String value) {
      char[] chars=value.toCharArray();
      // Only a one-character array gets this extra XOR with 0x61; empty and longer arrays pass
      // through unchanged before decode.
      if(chars.length==1) {
         chars[0]^=0x61;
      }
      return chars;
   }

   /**
    * Set by getPageRecordCount to the end-reached flag; moveCursor reads it when moving back to
    * work out how many records to remove.
    */
   boolean	inverted;
   /**
    * RecordPager.scrollTo clears this before a scroll that must not select; isAutoSelect exposes
    * it.
    */
   protected boolean	autoSelect					=true;

   /**
    * Set when moveCursor jumps to the end; while set, loadRecords loads one row fewer at the end
    * and a backward move removes one row fewer; other moveCursor paths clear it.
    */
   private boolean cascadeInProgress;

   public AbstractRecordPager(GridRecordHost host) {
      super(host);
      this.inverted=false;
      this.cascadeInProgress=false;
   }

   public final String getCurrentText() {
      // The control's current element index is 1-based, hence the minus one; an index outside the
      // displayed window makes getElementAt read the record from the table.
      return ((ListItem)getElementAt(((ListControl)recordSource).getIndiceElementCourant()-1)).getText();}

   public final boolean isAutoSelect() {
           return autoSelect ;
   }

   public final String getCurrentItemValue() {
      return ((ListItem)getElementAt(((ListControl)recordSource).getIndiceElementCourant()-1)).getValue();
   }

   protected abstract int computeVisibleCount();

   @Override
   public void scrollToIndex(int index) {
      // The draw cache is invalidated and selection is marked programmatic before any record is
      // touched.
      this.recordSource.invalidateDrawCache();
      this.recordSource.setSelectionParProgrammation(true);
      // Without a bound table and column, only the flag is toggled and nothing is loaded.
      if(this.table!=null&&this.column!=null) {
         this.adjustSelectionAfterRemove();
         int nbMax;
         if(index>=0) {
            // Drops every displayed record and rereads from the first one, so the skip below
            // counts from the start.
            this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
            this.table.readFirst(this.column, this.ascending, 16384L);
            nbMax = this.recordSource.getNbMaxColonneVisible();
            // align the index on the start of its row
            int remainder = index % nbMax;
            // Example: with 4 columns and index 10, remainder is 2 and index becomes 8, the first
            // record of its row; getNbMaxColonneVisible must be nonzero for the modulo.
            if(remainder>0) {
               index-=remainder;
            }

            if(index>0) {
               this.table.skip(this.column, this.ascending, index);
            }

            // scrollIfNeeded reports whether it scrolled; when it did not, records are loaded here
            // from the position just reached.
            if(!this.scrollIfNeeded(index)) {
               this.loadRecords(true, true);
            }
         }
      }
      // Sets the flag to false rather than restoring the value it had before the call.
      this.recordSource.setSelectionParProgrammation(false);
   }

   /**
    * fromTop sets where new records are inserted and how an out-of-range cursor is recovered;
    * goForward sets the direction of each skip. Does nothing when the pager is inactive.
    */
   protected final void loadRecords(boolean fromTop, boolean goForward) {
      if(!this.isActive()) {
         return;
      }

      // With the cursor out of range, this branch only moves the cursor and recurses once to do
      // the loading.
      if(this.table.isOut()) {
         boolean selection=this.recordSource.isSelectionParProgrammation();
         this.recordSource.setSelectionParProgrammation(true);

         try {
            // Empty window loaded from the top: reads in reverse order and steps back
            // computeVisibleCount records, then recurses to load forward from there.
            if(this.recordSource.getNbEnregAffiche()==0&&fromTop) {
               int count=this.computeVisibleCount();

               this.table.readFirst(this.column, !this.ascending, 16384L);
               if(this.table.isOut()) {
                  this.resetToFirst();
                  return;
               }

               // Example with RecordPager: 100 file records and first visible index 90 give count
               // 10, so the cursor steps 10 records back from the end.
               if(count>0) {
                  this.table.skip(this.column, !this.ascending, count);
                  if(this.table.isOut()) {
                     this.resetToFirst();
                     return;
                  }
               }

               this.loadRecords(true, true);
            } else if(!fromTop) {
               int count=this.getFirstVisibleIndex()-1;
               this.table.readFirst(this.column, this.ascending, 16384L);
               if(!this.table.isOut()) {
                  if(count>0) {
                     this.table.skip(this.column, this.ascending, count);
                  }

                  this.loadRecords(false, false);
               } else {
                  this.resetToFirst();
               }
            }
            // Returns even when neither branch ran, that is, a top load with records already shown
            // and no valid cursor; nothing is added then.
            return;
         } finally {
            // The caller's flag value is restored on every exit from this branch, including the
            // early returns.
            this.recordSource.setSelectionParProgrammation(selection);
         }
      }

      // Skips go in display order when moving forward and in reverse order otherwise.
      boolean forward=this.ascending;
      if(!goForward) {
         forward=!this.ascending;
      }

      // getPageRecordCount also updates inverted as a side effect.
      int		pageCount	=this.getPageRecordCount(this.isEndReached());
      int		visibleRows	=this.getVisibleRowCount();

      int		added	=0;
      // During a cascade at the end, one full row is kept free.
      if(this.cascadeInProgress&&this.isEndReached()) {
         pageCount-=this.recordSource.getNbMaxColonneVisible()*1;
      }

      while(true) {
         // Stops when one more record would exceed the visible rows, when pageCount records were
         // added, or when the cursor leaves the range.
         if(this.recordSource.getNbLigneAfficheApresAjout(1)<=visibleRows&&added<pageCount) {
            // The first record added is the one under the cursor; each later one is reached by a
            // single skip.
            if(added>0) {
               this.table.skip(this.column, forward, 1L);
            }

            if(this.table.isOut()) {
               return;
            }

            int position=this.table.savePosition(this.column);
            // Forward from the top appends after the shown records; forward otherwise inserts at
            // added, ahead of the old ones; backward always inserts at 0, so reverse reading still
            // ends in display order.
            int insertAt=goForward?(fromTop?this.recordSource.getNbEnregAffiche():added):0;

            this.appendRecord(insertAt, position);
            ++added;
            continue;
         }

         return;
      }
   }

   /**
    * Seeks value on targetColumn, then switches the current key to column. If a record was found,
    * it re-pages around it and restores the position saved before the seek. Returns true only on a
    * match.
    */
   @Override
   public final boolean acceptValue(WDObjet value) {
      if(this.targetColumn!=null&&this.isActive()) {
         int         position=this.table.savePosition(this.targetColumn);
         this.table.seek(this.targetColumn, value, this.ascending, 0L);
         this.table.setCurrentKey(this.column);
         if(this.table.isFound()) {
            this.seekToRatio(this.column!=this.targetColumn);
            this.table.restorePosition(position, 0);
            return true;
         }
      }

      return false;
   }

   /**
    * handleAction runs only when the inherited add reports success; that result is returned
    * unchanged.
    */
   @Override
   public final boolean addObjectAndRefresh(WDObjet value, boolean refresh) {
      boolean added=super.addObjectAndRefresh(value, refresh);
      if(added) {
         this.handleAction("");
      }

      return added;
   }

   /**
    * Arguments are row indexes, not record indexes. The programmatic-selection flag is restored in
    * the finally block on every path, including the early returns.
    */
   public final void moveCursor(int newFirstRow, int oldFirstRow) {
      if(this.isActive()) {
         boolean selection=this.recordSource.isSelectionParProgrammation();
         this.recordSource.setSelectionParProgrammation(true);

         try {
            // Same row: nothing moves and cascadeInProgress keeps its value.
            if(oldFirstRow==newFirstRow) {
               return;
            }

            // Back to row 0: full reload from the first record, then cascade handling, and the
            // cascade flag is cleared.
            if(newFirstRow==0) {
               this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
               this.table.readFirst(this.column, this.ascending, 24576L);
               this.loadRecords(true, true);
               this.recordSource.gestionSaisieCascade();
               this.cascadeInProgress=false;
               return;
            }

            // At the end: all records are dropped, the table is read from the opposite end, and
            // records are loaded backward; cascadeInProgress stays set for the next call.
            if(this.isEndReached()) {
               this.cascadeInProgress=true;
               this.removeRecords(this.recordSource.getNbEnregAffiche(), false);
               this.table.readFirst(this.column, !this.ascending, 24576L);
               this.recordSource.gestionSaisieCascade();
               this.loadRecords(false, false);
               return;
            }

            if(oldFirstRow<newFirstRow) {
               // Rows become records: moving from row 2 to row 5 with 3 columns gives skipCount 9.
               int skipCount					=(newFirstRow-oldFirstRow)*this.recordSource.getNbMaxColonneVisible();
               if(this.recordSource.getNbEnregAffiche()>0) {
                  int		lastPosition	=this.getLastRecordPosition();
                  // Resumes just after the last shown record: if removeRecords returns 9 for
                  // skipCount 9, skipCount becomes 1 and the cursor moves one record past it.
                  if(lastPosition>=0&&this.table.restorePosition(lastPosition, 2)) {
                     skipCount-=this.removeRecords(skipCount, true)-1;
                     this.table.skip(this.column, this.ascending, skipCount);
                  } else {
                     // When the last position can't be restored, the window is rebuilt from the
                     // first record at the first visible index.
                     this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
                     this.table.readFirst(this.column, this.ascending, 16384L);
                     if(this.table.isOut()) {
                        this.resetToFirst();
                     } else if(this.getFirstVisibleIndex()>0) {
                        this.table.skip(this.column, this.ascending, this.getFirstVisibleIndex());
                     }
                  }
               }

               this.loadRecords(true, true);
            } else if(oldFirstRow>newFirstRow) {
               // Example with inverted: skipCount 9, 4 visible rows, 3 columns and last column
               // index 2 give min(9,12)-(3-2)=8 records to remove.
               int skipCount					=(oldFirstRow-newFirstRow)*this.recordSource.getNbMaxColonneVisible();
               int removeCount;
               if(this.inverted) {
                  removeCount=Math.min(skipCount, this.getVisibleRowCount()*this.recordSource.getNbMaxColonneVisible())-(this.recordSource.getNbMaxColonneVisible()-this.getLastColumnIndex());
               } else {
                  removeCount=skipCount;
               }

               if(this.recordSource.getNbEnregAffiche()>0) {
                  int firstPosition					=this.getFirstRecordPosition();
                  // When the first shown record can't be restored, the window is rebuilt the same
                  // way as in the forward case.
                  if(firstPosition<0||!this.table.restorePosition(firstPosition, 2)) {
                     this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
                     this.table.readFirst(this.column, this.ascending, 16384L);
                     if(this.getFirstVisibleIndex()>0) {
                        this.table.skip(this.column, this.ascending, this.getFirstVisibleIndex());
                     }

                     this.loadRecords(true, true);
                  } else {
                     if(this.cascadeInProgress) {
                        if(this.inverted) {
                           removeCount-=this.getLastColumnIndex() * 1;
                        } else {
                           removeCount-=this.recordSource.getNbMaxColonneVisible() * 1;
                        }
                     }

                     // Removes from the bottom, steps back skipCount records from the first shown
                     // one, then inserts forward at the front.
                     this.removeRecords(removeCount, false);
                     this.table.skip(this.column, !this.ascending, skipCount);
                     this.loadRecords(false, true);
                  }
               } else {
                  // With nothing shown, loadRecords finds its own position.
                  this.loadRecords(false, true);
               }
            }
            // Reached by both directional moves; the equal-row, row-0 and end paths return before
            // this line.
            this.cascadeInProgress=false;
         } finally {
            this.recordSource.setSelectionParProgrammation(selection);
         }

      }
   }

   /**
    * Estimates the current record's index from the table's position ratio, re-pages around it and
    * returns that index, or -1 when the table can't be read. Set resync to make the table sync its
    * position on column first.
    */
   @Override
   public final int seekToRatio(boolean resync) {
      int result=-1;
      this.recordSource.invalidateDrawCache();
      if(resync) {
         this.table.syncPosition(this.column);
      }

      if(!this.table.isFiltered()) {
         Object[]	bounds	=this.table.getFilterBounds();
         if(bounds==null&&!this.table.readFirst(this.column, this.ascending, 16384L)) {
            ((ListControl)this.recordSource).listeAffiche(1);
            return result;
         }
      }

      int ratio;
      try {
         // The ratio is treated as a value from 0 to 1000, as the flip and division below show.
         ratio=this.table.getPositionRatio(this.column);
      } catch (WDException exception) {
         // Only error code 70019 on a filtered table is retried after a reread; any other
         // exception propagates.
         if(!this.table.isFiltered()||exception.getCode()!=70019) {
            throw exception;
         }

         // re-read from the start and ask again
         if(!this.table.readFirst(this.column, this.ascending, 16384L)) {
            ((ListControl)this.recordSource).listeAffiche(1);
            return result;
         }

         ratio=this.table.getPositionRatio(this.column);
      }

      if(!this.ascending) {
         ratio=1000-ratio;
      }

      if(ratio<0) {
         ((ListControl)this.recordSource).listeAffiche(1);
         return result;
      }

      // Example: ratio 250 over 400 records gives 100, then 99 when ascending.
      result=ratio*this.getFileRecordCount()/1000;
      if(this.ascending) {
         --result;
      } else {
         ++result;
      }

      boolean				counted	=false;
      // Estimates below 1000 are replaced by an exact count: the code steps backward until out of
      // range, then restores the cursor.
      if(result<1000) {
         int position=this.table.savePosition(this.column);
         this.table.skip(this.column, !this.ascending, 1L);
         result=0;
         while(!this.table.isOut()) {
            ++result;
            this.table.skip(this.column, !this.ascending, 1L);
         }

         this.table.restorePosition(position, 0);
         counted=true;
      }

      // When the window would pass the last record, the pager falls back to an end-aligned view.
      if(this.recordSource.getNbEnregAffiche()+result>this.getTotalCount()) {
         int lastIndex=this.getTotalCount()-1;
         // An estimate of 1000 or more is made exact by counting down from the last index, once
         // per record after the current one.
         if(result>=1000) {
            int position=this.table.savePosition(this.column);
            result=lastIndex;
            while(true) {
               this.table.skip(this.column, this.ascending, 1L);
               if(this.table.isOut()) {
                  break;
               }

               --result;
            }

            this.table.restorePosition(position, 0);
         }

         // If every record fits on one page, all of them are reloaded from the first; otherwise
         // the view jumps to the last record and the UI is synced.
         if(this.getTotalCount()<=this.getPageRecordCount(true)) {
            this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
            this.table.readFirst(this.column, this.ascending, 16384L);
            if(this.table.isOut()) {
               this.resetToFirst();
               return result;
            }

            this.loadRecords(true, true);
            return result;
         }

         this.moveToLast();
         UiSync.sync();
         return result;
      }

      if(counted) {
         // Example: result 10 with 4 columns gives offset 2, so the cursor backs up 2 records and
         // the page starts on a row boundary.
         int offset=result%this.recordSource.getNbMaxColonneVisible();
         if(offset>0) {
            this.table.skip(this.column, !this.ascending, offset);
         }
      }

      this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
      this.loadRecords(true, true);
      // Scrolls without selecting; in RecordPager this clears autoSelect.
      this.scrollTo(result, false);
      return result;
   }

   /**
    * Records the end-reached flag in inverted before delegating.
    */
   @Override
   public final int getPageRecordCount(boolean endReached) {
      this.inverted=endReached;
      return super.getPageRecordCount(endReached);
   }

   /**
    * index is 0-based. An error is signalled when the pager is empty or inactive, and again when
    * no element could be produced.
    */
   @Override
   public final Object getElementAt(int index) {
      if(this.getTotalCount()==0||!this.isActive()) {
         WDErreurManager.signalError(Messages.getMessage(MESSAGE_KEYS[1])+"\n"+Messages.getMessage(MESSAGE_KEYS[2], this.recordSource.getNomChampLie(), String.valueOf(index+1)));
      }

      Object element=null;
      if(index>=0&&index<this.getTotalCount()) {
         int _nFirstVisibleIndex=this.getFirstVisibleIndex();
         // Example: first visible 20 with 10 shown, index 25 is served from the control as element
         // 5; any other index is read from the table and built by createElement.
         if(index>=_nFirstVisibleIndex&&index<this.recordSource.getNbEnregAffiche()+_nFirstVisibleIndex) {
            element=this.recordSource.getElement(index-_nFirstVisibleIndex);
         } else {
            this.table.readFirst(this.column, this.ascending, 16384L);
            if(index>0) {
               this.table.skip(this.column, this.ascending, index);
            }

            if(!this.table.isOut()) {
               element=this.createElement(index);
            }
         }
      }

      if(element==null) {
         WDErreurManager.signalError(Messages.getMessage(MESSAGE_KEYS[0], String.valueOf(index+1), this.recordSource.getNomChampLie()));
      }

      return element;
   }

   /**
    * Rereads from the first record and loads from the top without clearing the window first.
    */
   @Override
   public final void refreshView() {
      this.table.readFirst(this.column, this.ascending, 16384L);
      this.loadRecords(true, true);
   }

   public abstract void moveToLast();

   /**
    * Clears the window and puts currentIndex back to 0; loadRecords calls this whenever its
    * repositioning runs out of records.
    */
   @Override
   public final void resetToFirst() {
      this.removeRecords(this.recordSource.getNbEnregAffiche(), true);
      this.currentIndex=0;
   }

   /**
    * index is 1-based; -1 means the control's current element. Valid indexes 1 to total are
    * selected aligned at the top; an empty pager and an out-of-range index get different error
    * messages.
    */
   public final void selectRecord(int index) {
      if(index==-1) {
         index=((ListControl)this.recordSource).getIndiceElementCourant();
      }

      int total=this.getTotalCount();
      if(index>0&&index<=total) {
         this.setRecordSelected(index-1, true);
      } else if(total==0) {
         WDErreurManager.signalError(Messages.getMessage(MESSAGE_KEYS[1])+"\n"+Messages.getMessage(MESSAGE_KEYS[2], this.recordSource.getNomChampLie(), String.valueOf(index)));
      } else {
         WDErreurManager.signalError(Messages.getMessage(MESSAGE_KEYS[3], (new StringBuilder()).append("").append(index).toString(), this.recordSource.getNomChampLie(), "", String.valueOf(total)));
      }

   }

   public abstract boolean scrollIfNeeded(int index);

}
