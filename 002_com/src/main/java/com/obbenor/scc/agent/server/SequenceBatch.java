package com.obbenor.scc.agent.server;

/**
 * Represents an inclusive range of sequence values reserved from the database.
 * 
 */
class SequenceBatch
{
	private long	_firstSequence;
	private long	_lastSequence;

	/**
	 * firstSequence through lastSequence are both included, so the batch holds lastSequence -
	 * firstSequence + 1 values.
	 */
	SequenceBatch(long firstSequence, long lastSequence)
	{
		_firstSequence = firstSequence;
		_lastSequence = lastSequence;
	}

	/**
	 * Returns the first sequence in the batch.
	 */
	long getFirstSequence()
	{
		return _firstSequence;
	}

	/**
	 * Returns the last sequence in the batch.
	 */
	long getLastSequence()
	{
		return _lastSequence;
	}
}
