package com.obbenor.scc.agent.server;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.JDBCUtil;
import com.ibm.saas.db.jdbc.ResultSet;
import com.obbenor.component.common.util.EventIdGenerator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Generates unique values for a key column in a table.
 * 
 * Values are reserved in batches through the CC_SEQUENCE table, so that multiple nodes working
 * off a single database don't hand out the same value, and a count of the last value handed out
 * is kept in memory. This avoids a database read for every single value. The batch size sets how
 * many values are reserved per database read.
 */
public class SequenceGenerator implements EventIdGenerator
{
	private final static String s_sequenceTable = "CC_SEQUENCE";
	private final static String s_sequenceNameColumn = "SEQUENCE_NAME";
	private final static String s_nextValueColumn = "NEXT_VALUE";

	private String _tableName;
	private String _keyColumnName;
	private String _sequenceName;
	private int _batchSize;

	/**
	 * batchSize must be at least 1. With 0, a batch ends one below where it starts, so the counter
	 * never reaches the batch end and values run past the reserved range.
	 */
	public SequenceGenerator(String tableName, String keyColumnName, String sequenceName, int batchSize)
	{
		_tableName = tableName;
		_keyColumnName = keyColumnName;
		_sequenceName = sequenceName;
		_batchSize = batchSize;
	}

	private long _lastValueHandedOut = -1;
	private long _lastSequenceInclusive = -1;

	/**
	 * Returns the next sequence to be used in the table.
	 */
	synchronized public long getNextSequence() throws BaseException
	{
		// -1 marks that no batch is held yet. A new batch is fetched only once the last value
		// handed out equals the inclusive batch end.
		if ((_lastValueHandedOut != -1) && (_lastValueHandedOut != _lastSequenceInclusive))
		{
			_lastValueHandedOut++;
		}
		else
		{
			updateSequenceValues();
		}
		return _lastValueHandedOut;
	}

	/**
	 * Like getNextSequence, but wraps checked exceptions in a RuntimeException to meet the
	 * interface requirements.
	 */
	@Override
	public long getNextID()
	{
		try
		{
			return getNextSequence();

		}
		catch (BaseException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Queries the database for a batch of new values to use for a table.
	 */
	private void updateSequenceValues() throws BaseException
	{
		Connection con = null;
		try
		{
			con = ConnectionManager.getInstance().getConnection();
			SequenceBatch batch = getNextBatch(con);
			// The first value of a new batch is handed out right away, so a batch of 3 starting at
			// 10 yields 10, 11 and 12.
			_lastValueHandedOut = batch.getFirstSequence();
			_lastSequenceInclusive = batch.getLastSequence();
		}
		catch (SQLException e)
		{
			throw new BaseRuntimeException(e);
		}
		finally
		{
			if (con != null)
			{
				try
				{
					// Autocommit is restored before the connection is closed and handed back to
					// the manager.
					con.setAutoCommit(true);
					con.close();
				}
				catch (SQLException e)
				{
				}
			}
		}
	}

	private String getSequenceName()
	{
		return _sequenceName;
	}

	/**
	 * Gets the next batch of identifiers to be used for insert into the table.
	 *
	 * @return The reserved range of sequences after updating the database with the next value for
	 *         the table.
	 */
	private SequenceBatch getNextBatch(Connection con)
	{
		long firstSequence = 1;
		// This default is always overwritten, because the loop runs at least once.
		long lastSequence = firstSequence + _batchSize - 1;

		long numRowsAffected = 0;
		// retry until the conditional update wins against concurrent updaters
		while (numRowsAffected == 0)
		{
			firstSequence = getCurrentValue(con);
			// The stored value moves to one past the reserved range, so a start of 10 with a batch
			// size of 5 reserves 10 through 14 and stores 15.
			long nextValue = firstSequence + _batchSize;
			lastSequence = firstSequence + _batchSize - 1;
			StringBuilder sql = new StringBuilder();
			sql.append("UPDATE ");
			sql.append(s_sequenceTable);
			sql.append(" SET ");
			sql.append(s_nextValueColumn);
			sql.append(" = ? WHERE ");
			sql.append(s_sequenceNameColumn);
			sql.append(" = ? AND ");
			sql.append(s_nextValueColumn);
			// Matching on the value just read makes this an optimistic update. If another node
			// moved the value first, no row changes and the loop reads again.
			sql.append(" = ?");

			numRowsAffected = JDBCUtil.executePreparedStatementUpdate(
																		con,
																		sql.toString(),
																		true,
																		nextValue,
																		getSequenceName(),
																		firstSequence
			);

		}

		return new SequenceBatch(firstSequence, lastSequence);
	}

	private long getCurrentValue(Connection con)
	{
		String sequenceName = getSequenceName();
		String querySql = "SELECT NEXT_VALUE FROM CC_SEQUENCE WHERE SEQUENCE_NAME = ?";

		ResultSet rs = JDBCUtil.executePreparedStatementQuery(con, querySql, sequenceName);
		long nextValue = 1;
		if (rs.getRowCount() == 0)
		{
			// A sequence with no row starts at one past the largest key already in the table, so
			// it never collides with existing rows.
			nextValue = getMaxValueFromAssociatedTable(con) + 1;
			// initialize the sequence.
			String sql = "INSERT INTO CC_SEQUENCE(SEQUENCE_NAME, NEXT_VALUE) VALUES ( ? , ? )";
			JDBCUtil.executePreparedStatementUpdate(con, sql, true, sequenceName, nextValue);
		}
		else
		{
			nextValue = rs.getRow(0).getLong(0);
		}

		return nextValue;
	}

	private long getMaxValueFromAssociatedTable(Connection con)
	{
		String sql = "SELECT MAX(" + _keyColumnName + ") FROM " + _tableName;
		return JDBCUtil.executePreparedStatementCount(con, sql);
	}
}
