/*
 * Merges a chain of delta files into one output. The header, APPEND and close units of this file
 * go to the writer, and each USE range is resolved through the previous delta until it names
 * full-backup data or APPEND bytes. Resolving a range calls copyDataRange on the previous file.
 * That call positions the file's own stream on the unit holding an offset via getDeltaUnit, writes
 * trimmed USE or APPEND units, and recurses for the rest of the range. Each instance shares its
 * stream position, current unit and data end between these methods. Three caches shorten the
 * seeks: a ring of recently read forward units, a list of units found by backward lookups, and
 * per-8 MiB checkpoints.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The DeltaFile class represents an existing delta file to be
 * merged into a new delta file.
 */
class DeltaFile
  implements DebugFlags
{
  /**
   * Used as a bit mask (size - 1) on the cursor, so it must stay a power of two; with 8 the slot
   * is cursor & 7.
   */
  private static final int INORDER_CACHE_SIZE = 8;
  private DeltaWriter output;
  private DataStream input;
  private File file;
  /**
   * Data offset just past currentUnit; offsets inside the current unit are derived from it by
   * subtracting back from this end.
   */
  private long dataCurPos;
  private DeltaUnit currentUnit;
  private String logPrefix;
  /**
   * Counts forward-read units ever cached; only its low three bits select a slot, and slot
   * inOrderCursor - 1 holds the newest entry.
   */
  private int inOrderCursor;
  private CachedUnit[] inOrderCache;
  /**
   * Units found by lookups that had to go backward from dataCurPos; it is only appended to and is
   * scanned linearly.
   */
  private ArrayList outOrderCache;
  /**
   * One slot per 8 MiB of data offsets, so 131072 slots cover offsets below 2^40; a slot keeps the
   * first data unit read whose start falls in it.
   */
  private CachedUnit[] checkpoints;
  /**
   * Null means this file's USE units already address the full backup and are written through
   * unchanged.
   */
  private DeltaFile previousDelta;

  /**
   * Constructor for DeltaFile on using the given delta file.
   * @param oFile Writer receiving the merged delta units.
   * @param iFile Stream of the delta file.
   * @param dFile Delta file.
   * @param pDelta Previous delta file, or null to use the full backup file.
   */

  public DeltaFile(DeltaWriter oFile, DataStream iFile, File dFile, DeltaFile pDelta)
  {
    inOrderCursor = 0;
    inOrderCache = new CachedUnit[INORDER_CACHE_SIZE];
    outOrderCache = new ArrayList(128);
    checkpoints = new CachedUnit[131072];
    output = oFile;
    input = iFile;
    file = dFile;
    previousDelta = pDelta;
    dataCurPos = 0;
    currentUnit = null;
    logPrefix = "[" + dFile.getName() + "][DeltaFile";
  }

  /**
   * Merge the delta file into the output.
   * @exception IOException IO Error occured.
   * @exception DeltaFormatException If the delta file format is invalid.
   */

  public final void merge()
    throws IOException, DeltaFormatException
  {
    // Running data offset in the merged output, advanced by each USE and APPEND length, so it is
    // the sum of all data lengths seen so far.
    long mergedPos = 0;
    DeltaUnit unit = null;
    // The first unit must be the header, and it is copied to the output before any data unit.
    if ((unit = DeltaUnit.read(input)) instanceof DeltaHeaderUnit) {
      output.write(unit);
      while (true) {
        // Checked once per unit, so an abort takes effect between units, not in the middle of
        // resolving one USE range.
        if (output.isAborted()) {
          throw new MergeAbortedException("");
        }
        unit = DeltaUnit.read(input);
        // Type 3 ends the file: it is written and the loop stops. Units of types other than 1, 2
        // and 3 match no branch and are skipped.
        if (unit.getType() == 3) {
          if (DebugFlags.DEBUG) {
            StringBuffer msg = new StringBuffer();
            msg.append(LogUtil.timestamp()).append(logPrefix).append(".merge] Close the merge file");
            System.out.println(msg.toString());
          }
          output.write(unit);
          break;
        }
        else if (unit.getType() == 2) {
          UseDeltaUnit use = (UseDeltaUnit) unit;
          long useLen = use.getLength();
          if (previousDelta == null) {
            if (DebugFlags.DEBUG) {
              StringBuffer msg = new StringBuffer();
              msg.append(LogUtil.timestamp()).append(logPrefix).append(".merge] Use full backup file").append(" lUseLen:").append(useLen).append("(").append(ByteCountFormat.format(useLen)).append(")").append(" lDataCurPos:").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lMergedPos:").append(mergedPos).append("(").append(ByteCountFormat.format(mergedPos)).append(")");
              System.out.println(msg.toString());
            }
            output.write(unit);
          }
          else {
            // The USE range is in the previous delta's data coordinates; e.g. start 4096 and
            // length 512 ask the previous file for its data [4096, 4608).
            long prevDataStart = use.getStart();
            long prevDataEnd = prevDataStart + use.getLength();
            if (DebugFlags.DEBUG) {
              StringBuffer msg = new StringBuffer();
              msg.append(LogUtil.timestamp()).append(logPrefix).append(".merge] Getting USE data from previous delta.").append(" lUseLen:").append(useLen).append("(").append(ByteCountFormat.format(useLen)).append(")").append(" lPrevDataStart:").append(prevDataStart).append("(").append(ByteCountFormat.format(prevDataStart)).append(")").append(" lPrevDataEnd:").append(prevDataEnd).append("(").append(ByteCountFormat.format(prevDataEnd)).append(")").append(" lMergedPos:").append(mergedPos).append("(").append(ByteCountFormat.format(mergedPos)).append(")");
              System.out.println(msg.toString());
            }
            // mergedPos is passed by value, so increments inside copyDataRange do not come back
            // here; the advance below does that instead.
            previousDelta.copyDataRange(prevDataStart, prevDataEnd, mergedPos);
          }
          mergedPos += use.getLength();
        }
        else if (unit.getType() == 1) {
          AppendDeltaUnit append = (AppendDeltaUnit) unit;
          long len = append.getLength();
          // APPEND bytes are carried in the unit itself, so the unit goes to the output unchanged.
          mergedPos += len;
          output.write(unit);
          if (DebugFlags.DEBUG) {
            StringBuffer msg = new StringBuffer();
            msg.append(LogUtil.timestamp()).append(logPrefix).append(".merge] Add APPEND data to merged file.").append(" lAppendLen:").append(len).append("(").append(ByteCountFormat.format(len)).append(")").append(" lMergedPos:").append(mergedPos).append("(").append(ByteCountFormat.format(mergedPos)).append(")");
            System.out.println(msg.toString());
          }
        }
      }
    }
    else {
      throw new DeltaFormatException(LogUtil.timestamp() + logPrefix + ".merge] Invalid delta file format");
    }
  }

  /**
   * Writes the equivalent of this file's data [rangeStart, rangeEnd). For the unit holding
   * rangeStart it emits a trimmed USE into the full backup, a request into the previous delta, or
   * a slice of APPEND bytes, then recurses for whatever lies past that unit's end.
   */
  private final void copyDataRange(long rangeStart, long rangeEnd, long mergedPos)
    throws IOException, DeltaFormatException
  {
    // Empty or inverted ranges end the recursion.
    if (rangeStart >= rangeEnd) {
      return;
    }
    // Afterwards the unit covers data [dataCurPos - length, dataCurPos) and contains rangeStart.
    DeltaUnit unit = getDeltaUnit(rangeStart, rangeEnd);
    if (unit.getType() == 2) {
      UseDeltaUnit use = (UseDeltaUnit) unit;
      long useStart = use.getStart();
      long useLen = use.getLength();
      if (previousDelta == null) {
        // rangeStart lies length - (dataCurPos - rangeStart) into the unit. Example: unit data
        // [100, 150), useStart 1000, range [120, 200): offset 50 - 30 = 20, new start 1020, copy
        // length 150 - 120 = 30; the recursion below handles [150, 200).
        useStart += useLen - (dataCurPos - rangeStart);
        long copyLen = dataCurPos <= rangeEnd ? dataCurPos - rangeStart : rangeEnd - rangeStart;
        UseDeltaUnit newuse = new UseDeltaUnit(useStart, copyLen);
        output.write(newuse);
        mergedPos += copyLen;
      }
      else {
        long copyStart = useStart + (useLen - (dataCurPos - rangeStart));
        // When the range ends inside this unit, the tail past rangeEnd is cut off; e.g. unit [100,
        // 150), useStart 1000, range [110, 140): copyStart 1010, tillStart 1000 + 50 - 10 = 1040.
        long tillStart = dataCurPos <= rangeEnd ? useStart + useLen : useStart + (useLen - (dataCurPos - rangeEnd));
        previousDelta.copyDataRange(copyStart, tillStart, mergedPos);
        mergedPos += tillStart - copyStart;
      }
    }
    else if (unit.getType() == 1) {
      AppendDeltaUnit append = (AppendDeltaUnit) unit;
      long appendLen = append.getLength();
      byte[] data = append.getData();
      // Index into the unit's byte array where rangeStart falls; dataLen stops at the unit's end
      // or at rangeEnd, whichever comes first.
      long dataStart = appendLen - (dataCurPos - rangeStart);
      long dataLen = Math.min(dataCurPos, rangeEnd) - rangeStart;
      // The new unit refers to the source unit's array with offset dataStart and length dataLen,
      // and is stamped with the merged position.
      AppendDeltaUnit newappend = new AppendDeltaUnit(mergedPos, (int) dataLen, data, (int) dataStart, (int) dataLen);
      output.write(newappend);
      mergedPos += (int) dataLen;
    }
    // The unit ended before rangeEnd, so the next unit in this file supplies the rest; dataCurPos
    // here is still this file's, since the previous-delta branch moves only the other instance's
    // position.
    if (dataCurPos < rangeEnd) {
      copyDataRange(dataCurPos, rangeEnd, mergedPos);
    }
  }

  /**
   * Returns -1 if the offset lies inside the cached unit, the distance past
   * the unit's end if it lies after it, or -2 if it lies before it.
   */
  private final long offsetInUnit(CachedUnit offset, long rangeOffset)
  {
    DeltaUnit offsetUnit = offset.getUnit();
    long dataEnd = offset.getDataEnd();
    // The unit spans [dataEnd - length, dataEnd); e.g. dataEnd 150, length 50: offset 120 gives
    // -1, 170 gives 20, 90 gives -2.
    if ((dataEnd - offsetUnit.getLength() <= rangeOffset) && (rangeOffset < dataEnd)) {
      return -1;
    }
    else if (rangeOffset >= dataEnd) {
      return rangeOffset - dataEnd;
    }
    else {
      return -2;
    }
  }

  /**
   * Makes the cached unit current and leaves the stream just past it, so the next read returns the
   * following unit; dataCurPos becomes that unit's data end.
   */
  private final void seekToUnit(CachedUnit seek)
    throws IOException, DeltaFormatException
  {
    // Already current: the stream is taken to sit after it still, so nothing is moved.
    if (seek.getUnit() == currentUnit) {
      return;
    }
    currentUnit = seek.getUnit();
    dataCurPos = seek.getDataEnd();
    // A unit flagged for reload is read again from its own file position, which also leaves the
    // stream after it; otherwise the saved position after the unit is used directly.
    if (currentUnit.needsReload()) {
      input.seek(currentUnit.getUnitPos());
      currentUnit = DeltaUnit.read(input);
    }
    else {
      input.seek(seek.getFilePos());
    }
  }

  /**
   * Positions this file on the unit whose data contains rangeStart and returns it, with dataCurPos
   * at that unit's end. It first tries cached units containing the offset, then reads forward from
   * the nearest cached unit ending at or before rangeStart, or from the current position.
   */
  private final DeltaUnit getDeltaUnit(long rangeStart, long rangeEnd)
    throws IOException, DeltaFormatException
  {
    // 1 when the lookup moves forward from the current position; only such reads feed the in-order
    // ring, while backward lookups add their result to outOrderCache.
    int orderOffset = dataCurPos <= rangeStart ? 1 : 0;
    CachedUnit closestStart = null;
    long rangeOffset = rangeStart - dataCurPos;
    // Reading on from the current position costs rangeOffset; when rangeStart lies behind it,
    // reading on cannot reach it, so only a cached start can win.
    long minDist = rangeOffset >= 0 ? rangeOffset : Long.MAX_VALUE;
    // Only the newest ring entry and the slot after it are tried; with cursor 0, i = -1 masks to
    // slot 7. A null slot stops the scan.
    for (int i = inOrderCursor - 1; i <= inOrderCursor; ++i) {
      CachedUnit offCache = inOrderCache[i & INORDER_CACHE_SIZE - 1];
      if (offCache == null) {
        break;
      }
      long offset = offsetInUnit(offCache, rangeStart);
      if (offset == -1) {
        seekToUnit(offCache);
        if (DebugFlags.DEBUG) {
          StringBuffer msg = new StringBuffer();
          msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained Offset from InOrderCache.").append(" Distance=").append(dataCurPos - rangeStart).append("(").append(ByteCountFormat.format(dataCurPos - rangeStart)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
          System.out.println(msg.toString());
        }
        return currentUnit;
      }
      else if ((offset > -1) && (offset < minDist)) {
        // A cached unit ending at or before rangeStart is a start point for reading forward; the
        // one ending closest to rangeStart is kept, here and in the two searches below.
        minDist = offset;
        closestStart = offCache;
        if (DebugFlags.DEBUG) {
          StringBuffer msg = new StringBuffer();
          msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained a closer Offset from InOrderCache.").append(" Distance=").append(minDist).append("(").append(ByteCountFormat.format(minDist)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
          System.out.println(msg.toString());
        }
      }
    }
    // Scanned in full, since entries are in no particular order.
    for (int i = 0; i < outOrderCache.size(); ++i) {
      CachedUnit offCache = (CachedUnit) outOrderCache.get(i);
      if (offCache == null) {
        break;
      }
      long offset = offsetInUnit(offCache, rangeStart);
      if (offset == -1) {
        seekToUnit(offCache);
        if (DebugFlags.DEBUG) {
          StringBuffer msg = new StringBuffer();
          msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained Offset from OutOrderCache.").append(" Distance=").append(dataCurPos - rangeStart).append("(").append(ByteCountFormat.format(dataCurPos - rangeStart)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
          System.out.println(msg.toString());
        }
        return currentUnit;
      }
      else if ((offset > -1) && (offset < minDist)) {
        minDist = offset;
        closestStart = offCache;
        if (DebugFlags.DEBUG) {
          StringBuffer msg = new StringBuffer();
          msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained a closer Offset from OutOrderCache.").append(" Distance=").append(minDist).append("(").append(ByteCountFormat.format(minDist)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
          System.out.println(msg.toString());
        }
      }
    }
    // Checkpoints are searched downward from rangeStart's 8 MiB slot. Each slot holds the first
    // unit whose data start fell in it.
    int index = (int) (rangeStart >> 23);
    for (int i = index; i >= 0; --i) {
      CachedUnit offCache = checkpoints[i];
      if (offCache != null) {
        long offset = offsetInUnit(offCache, rangeStart);
        if (offset == -1) {
          seekToUnit(offCache);
          if (DebugFlags.DEBUG) {
            StringBuffer msg = new StringBuffer();
            msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained a Offset from Checkpoints.").append(" Distance=").append(dataCurPos - rangeStart).append("(").append(ByteCountFormat.format(dataCurPos - rangeStart)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
            System.out.println(msg.toString());
          }
          return currentUnit;
        }
        else if ((offset > -1) && (offset < minDist)) {
          minDist = offset;
          closestStart = offCache;
          if (DebugFlags.DEBUG) {
            StringBuffer msg = new StringBuffer();
            msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Obtained a closer Offset from Checkpoints.").append(" Distance=").append(minDist).append("(").append(ByteCountFormat.format(minDist)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
            System.out.println(msg.toString());
          }
        }
      }
    }
    // The chosen start ends at or before rangeStart, so after the jump the read loop below runs at
    // least once.
    if (closestStart != null) {
      seekToUnit(closestStart);
      if (DebugFlags.DEBUG) {
        StringBuffer msg = new StringBuffer();
        msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Reset Offset to a closer distance.").append(" Distance=").append(dataCurPos - rangeStart).append("(").append(ByteCountFormat.format(dataCurPos - rangeStart)).append(")").append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart=").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
        System.out.println(msg.toString());
      }
    }
    CachedUnit prevSeek = null;
    int loopCounter = 1;
    // Reads units until one ends past rangeStart; that last unit contains rangeStart.
    while (dataCurPos <= rangeStart) {
      if (DebugFlags.DEBUG && ((loopCounter & 3) == 0)) {
        StringBuffer msg = new StringBuffer();
        msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Reading block").append(loopCounter).append(".").append(" lDataCurPos:").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")").append(" lDataStart:").append(rangeStart).append("(").append(ByteCountFormat.format(rangeStart)).append(")");
        System.out.println(msg.toString());
      }
      currentUnit = DeltaUnit.readAt(input, dataCurPos, rangeStart);
      // Only USE and APPEND units carry data and advance the offset; each is recorded with the
      // stream position after it so seekToUnit can resume there.
      if ((currentUnit.getType() == 2) || (currentUnit.getType() == 1)) {
        dataCurPos += currentUnit.getLength();
        prevSeek = new CachedUnit(input.getFilePointer(), dataCurPos, currentUnit);
        index = (int) ((dataCurPos - currentUnit.getLength()) >> 23);
        // Only the first unit per slot is kept; starts beyond the table are not checkpointed.
        if ((index < checkpoints.length) && (checkpoints[index] == null)) {
          if (DebugFlags.DEBUG) {
            StringBuffer msg = new StringBuffer();
            msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Caching checkpoint").append(index).append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")");
            System.out.println(msg.toString());
          }
          checkpoints[index] = prevSeek;
        }
        if (orderOffset != 0) {
          inOrderCache[inOrderCursor++ & INORDER_CACHE_SIZE - 1] = prevSeek;
        }
      }
      else if (!(currentUnit instanceof DeltaHeaderUnit)) {
        // Header units are skipped, unknown types abort, and other units are passed over without
        // moving dataCurPos.
        if (currentUnit instanceof UnknownDeltaUnit) {
          StringBuffer msg = new StringBuffer();
          msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit] Unknown delta unit type. ").append(currentUnit.toString());
          throw new DeltaFormatException(msg.toString());
        }
      }
      ++loopCounter;
    }
    // Still null when the loop read no data unit, for example when dataCurPos already lay past
    // rangeStart and no cached unit was chosen.
    if (prevSeek == null) {
      StringBuffer msg = new StringBuffer();
      msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Offset should never be null");
      throw new DeltaFormatException(msg.toString());
    }
    if (orderOffset == 0) {
      outOrderCache.add(prevSeek);
      if (DebugFlags.DEBUG) {
        StringBuffer msg = new StringBuffer();
        msg.append(LogUtil.timestamp()).append(logPrefix).append(".getDeltaUnit]").append(" Add to OutOrderCache").append(index).append(" lDataCurPos=").append(dataCurPos).append("(").append(ByteCountFormat.format(dataCurPos)).append(")");
        System.out.println(msg.toString());
      }
    }
    return currentUnit;
  }
}
