package fr.pcsoft.wdjava.database.hf;

/**
 * A thread's own data area (BaseThread.setDataSource / getData): the type its owner puts there.
 */
public interface DataBuffer
{
}
