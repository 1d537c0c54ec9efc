package com.ibm.saas.db.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A connection of a {@link SimpleConnectionPool}: calls go to the real connection, close() hands
 * the connection back to the pool. It keeps who acquired it and when, for the pool's connection
 * info.
 */
public class PooledConnection implements Connection
{
    private static final AtomicInteger s_counter = new AtomicInteger();

    private final ConnectionPool _pool;
    private final Connection _con;
    private final String _name;
    private boolean _inUse;
    private String _acquiredBy;
    private Date _acquired;
    private Date _released;

    public PooledConnection(ConnectionPool pool, Connection con)
    {
        _pool = pool;
        _con = con;
        _name = "Connection " + s_counter.incrementAndGet();
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Name of the thread that holds the connection, or null when it is idle.
     */
    public synchronized String getAcquiredBy()
    {
        return _acquiredBy;
    }

    public synchronized Date getAcquired()
    {
        return _acquired;
    }

    public synchronized Date getReleased()
    {
        return _released;
    }

    synchronized void onAcquired()
    {
        _inUse = true;
        _acquiredBy = Thread.currentThread().getName();
        _acquired = new Date();
        _released = null;
    }

    synchronized void onReleased()
    {
        _inUse = false;
        _acquiredBy = null;
        _released = new Date();
    }

    /**
     * Hands the connection back to the pool (the real connection stays open).
     */
    @Override
    public void close() throws SQLException
    {
        _pool.returnConnection(this);
    }

    /**
     * True once this holder gave the connection back, or when the real connection is closed.
     */
    @Override
    public synchronized boolean isClosed() throws SQLException
    {
        return !_inUse || _con.isClosed();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        if (iface.isInstance(this))
        {
            return iface.cast(this);
        }
        return _con.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return iface.isInstance(this) || _con.isWrapperFor(iface);
    }

    @Override
    public Statement createStatement() throws SQLException
    {
        return _con.createStatement();
    }

    @Override
    public PreparedStatement prepareStatement(String arg0) throws SQLException
    {
        return _con.prepareStatement(arg0);
    }

    @Override
    public CallableStatement prepareCall(String arg0) throws SQLException
    {
        return _con.prepareCall(arg0);
    }

    @Override
    public String nativeSQL(String arg0) throws SQLException
    {
        return _con.nativeSQL(arg0);
    }

    @Override
    public void setAutoCommit(boolean arg0) throws SQLException
    {
        _con.setAutoCommit(arg0);
    }

    @Override
    public boolean getAutoCommit() throws SQLException
    {
        return _con.getAutoCommit();
    }

    @Override
    public void commit() throws SQLException
    {
        _con.commit();
    }

    @Override
    public void rollback() throws SQLException
    {
        _con.rollback();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException
    {
        return _con.getMetaData();
    }

    @Override
    public void setReadOnly(boolean arg0) throws SQLException
    {
        _con.setReadOnly(arg0);
    }

    @Override
    public boolean isReadOnly() throws SQLException
    {
        return _con.isReadOnly();
    }

    @Override
    public void setCatalog(String arg0) throws SQLException
    {
        _con.setCatalog(arg0);
    }

    @Override
    public String getCatalog() throws SQLException
    {
        return _con.getCatalog();
    }

    @Override
    public void setTransactionIsolation(int arg0) throws SQLException
    {
        _con.setTransactionIsolation(arg0);
    }

    @Override
    public int getTransactionIsolation() throws SQLException
    {
        return _con.getTransactionIsolation();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        return _con.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        _con.clearWarnings();
    }

    @Override
    public Statement createStatement(int arg0, int arg1) throws SQLException
    {
        return _con.createStatement(arg0, arg1);
    }

    @Override
    public PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException
    {
        return _con.prepareStatement(arg0, arg1, arg2);
    }

    @Override
    public CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException
    {
        return _con.prepareCall(arg0, arg1, arg2);
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException
    {
        return _con.getTypeMap();
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException
    {
        _con.setTypeMap(arg0);
    }

    @Override
    public void setHoldability(int arg0) throws SQLException
    {
        _con.setHoldability(arg0);
    }

    @Override
    public int getHoldability() throws SQLException
    {
        return _con.getHoldability();
    }

    @Override
    public Savepoint setSavepoint() throws SQLException
    {
        return _con.setSavepoint();
    }

    @Override
    public Savepoint setSavepoint(String arg0) throws SQLException
    {
        return _con.setSavepoint(arg0);
    }

    @Override
    public void rollback(Savepoint arg0) throws SQLException
    {
        _con.rollback(arg0);
    }

    @Override
    public void releaseSavepoint(Savepoint arg0) throws SQLException
    {
        _con.releaseSavepoint(arg0);
    }

    @Override
    public Statement createStatement(int arg0, int arg1, int arg2) throws SQLException
    {
        return _con.createStatement(arg0, arg1, arg2);
    }

    @Override
    public PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3) throws SQLException
    {
        return _con.prepareStatement(arg0, arg1, arg2, arg3);
    }

    @Override
    public CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException
    {
        return _con.prepareCall(arg0, arg1, arg2, arg3);
    }

    @Override
    public PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException
    {
        return _con.prepareStatement(arg0, arg1);
    }

    @Override
    public PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException
    {
        return _con.prepareStatement(arg0, arg1);
    }

    @Override
    public PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException
    {
        return _con.prepareStatement(arg0, arg1);
    }

    @Override
    public Clob createClob() throws SQLException
    {
        return _con.createClob();
    }

    @Override
    public Blob createBlob() throws SQLException
    {
        return _con.createBlob();
    }

    @Override
    public NClob createNClob() throws SQLException
    {
        return _con.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException
    {
        return _con.createSQLXML();
    }

    @Override
    public boolean isValid(int arg0) throws SQLException
    {
        return _con.isValid(arg0);
    }

    @Override
    public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException
    {
        _con.setClientInfo(arg0, arg1);
    }

    @Override
    public void setClientInfo(Properties arg0) throws SQLClientInfoException
    {
        _con.setClientInfo(arg0);
    }

    @Override
    public String getClientInfo(String arg0) throws SQLException
    {
        return _con.getClientInfo(arg0);
    }

    @Override
    public Properties getClientInfo() throws SQLException
    {
        return _con.getClientInfo();
    }

    @Override
    public Array createArrayOf(String arg0, Object[] arg1) throws SQLException
    {
        return _con.createArrayOf(arg0, arg1);
    }

    @Override
    public Struct createStruct(String arg0, Object[] arg1) throws SQLException
    {
        return _con.createStruct(arg0, arg1);
    }

    @Override
    public void setSchema(String arg0) throws SQLException
    {
        _con.setSchema(arg0);
    }

    @Override
    public String getSchema() throws SQLException
    {
        return _con.getSchema();
    }

    @Override
    public void abort(Executor arg0) throws SQLException
    {
        _con.abort(arg0);
    }

    @Override
    public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException
    {
        _con.setNetworkTimeout(arg0, arg1);
    }

    @Override
    public int getNetworkTimeout() throws SQLException
    {
        return _con.getNetworkTimeout();
    }
}
