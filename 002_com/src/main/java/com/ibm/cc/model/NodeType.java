/*
 * Persisted node (server) type entity with fixed numeric ids for legacy, system and other ("OSA")
 * types, plus static helpers that classify an id, a type code or a string id against those groups.
 * The classification rests on two sets that static blocks build from getLegacyNodeTypeIds and
 * getSystemNodeTypeIds; any id in neither set counts as OSA. Other helpers look up or create rows
 * (the web client type, the unknown type, or one read from imported XML) and query the servers and
 * server components that reference a type. toXML writes the same element paths that
 * createNodeTypeFromImportedXml reads back, so an exported type can be imported again. Persist,
 * update and remove each notify Cluster after the superclass hook has run.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.obbenor.component.common.ComponentException;
import com.obbenor.component.common.util.CachedXPathHelper;
import com.obbenor.component.common.util.XMLUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

public class NodeType extends com.ibm.cc.model.generated.NodeType {

    private static final long serialVersionUID = 2162069835983180881L;

    /**
     * The Control Center Engine server type
     */
    public static final int   CONTROL_CENTER_ENGINE     =  0;
    /**
     * Connect:Direct server type
     */
    public static final int   CONNECT_DIRECT            =  1;    
     /**
      * Connect:Enterprise server type
      */
    public static final int   CONNECT_ENTERPRISE        =  2;
    /**
     * B2Bi Sterling File Gateway Server Type
     */
    public static final int   B2BI_STERLING_FILE_GATEWAY=  3;
    /**
     * FTP Server type
     */
    public static final int   FTP                       =  4;
    /**
     * Sterling Connect:Express server type
     */
    public static final int   CONNECT_EXPRESS           =  5;
    /**
     * QuickFile server type
     */
    public static final int   QUICKFILE                 =  6;
    /**
     * MQ MFT server type
     */
    public static final int   MQ_MFT                    =  7;
    /**
     * Sterling Secure Proxy server type
     */
    public static final int   STERLING_SECURE_PROXY     =  8;
	/**
     * Control Center Event Repository server type
	 */
	public static final int   CONTROL_CENTER_EVENT_REPOSITORY = 98;
	/**
	 * Control Center Web Client server type
	 */
	public static final int   CONTROL_CENTER_WEB_CLIENT = 99;
	
	/**
	 * Unknown server type
	 */
	public static final int UNKNOWN_SERVER_TYPE       = 97;
    
    /**
     * Cognos service
     */
    public static final int COGNOS = 66;
    
    // B2Bi Constants
    private static final String NODE_TYPE_B2Bi = "3";
    /**
     * Relative XPaths that match the child elements written by toXML;
     * createNodeTypeFromImportedXml reads them.
     */
    public static final String NODE_TYPE_NODE_TYPE_DESC         = "nodeType/nodeTypeDesc";
    public static final String NODE_TYPE_NODE_TYPE_CODE         = "nodeType/nodeTypeCode";
    public static final String NODE_TYPE_PROCESS_SUMMARIZER     = "nodeType/processSummarizer";
    public static final String NODE_TYPE_TRANSFER_SUMMARIZER    = "nodeType/transferSummarizer";
    public static final String NODE_TYPE_NODE_TYPE              = "nodeType/nodeType";    
    
    

    /**
     *  Invoked after superclass persist handling.
     */
    @Override
    protected void postPersist()
    {
        // The superclass handling runs first, so Cluster is only notified once the base persist
        // work has completed.
        super.postPersist();
        Cluster.notifyCreated(this);
    }
 
    /**
     *  Invoked after superclass update handling.
     */
    @Override
    protected void postUpdate()
    {
        super.postUpdate();
        Cluster.notifyUpdated(this);
    }

    /**
     *  Invoked after superclass remove handling.
     */
    @Override
    protected void postRemove()
    {
        super.postRemove();
        Cluster.notifyDeleted(this);
    }
    
    /**
     * Builds a new mutable list on each call, holding ids 1 through 8 (CONNECT_DIRECT to
     * STERLING_SECURE_PROXY), so a caller that changes it does not affect LEGACY_NODE_TYPE_IDS.
     */
    public static List<Integer> getLegacyNodeTypeIds(){
        List<Integer> ids = new ArrayList<Integer>() ;
        ids.add(CONNECT_DIRECT) ;
        ids.add(CONNECT_ENTERPRISE) ;
        ids.add(B2BI_STERLING_FILE_GATEWAY) ;
        ids.add(FTP) ;
        ids.add(CONNECT_EXPRESS) ;
        ids.add(QUICKFILE) ;
        ids.add(MQ_MFT) ;
        ids.add(STERLING_SECURE_PROXY) ;
        return ids ;
    }

    public static boolean isB2BiNodeType(int nodeType) {
        return B2BI_STERLING_FILE_GATEWAY == nodeType;
    }

    /**
     * Exact string match against "3", so values such as "03" or " 3" return false even though they
     * parse to B2BI_STERLING_FILE_GATEWAY.
     */
    public static boolean isB2BiNodeType(String nodeTypeStr) {
        return NODE_TYPE_B2Bi.equals(nodeTypeStr);
    }
    
    
    /**
     * Parses the string and defers to the int overload. For non-numeric text or null, parseInt
     * throws NumberFormatException, which is swallowed so the result is false. Example: "12" gives
     * true, "66" gives false and "abc" gives false.
     */
    public static boolean isOSANodeType(String nodeTypeStr){
        try{
            int nodeType = Integer.parseInt(nodeTypeStr) ;
            return isOSANodeType(nodeType) ;
        }
        catch(NumberFormatException e){
        }
        return false ;
    }
    
    /**
     * An id is OSA by elimination: any value outside both the legacy set (1-8) and the system set
     * (0, 66, 97, 98, 99) returns true, including unassigned ids such as 9 or 50.
     */
    public static boolean isOSANodeType(int nodeType){
        if(LEGACY_NODE_TYPE_IDS.contains(nodeType)){
            return false ;
        }
        if(SYSTEM_NODE_TYPE_IDS.contains(nodeType)){
            return false ;
        }
        return true ;
    }
    
    /**
     * The match is case-sensitive, so "cd" is in the set while "CD" is not.
     */
    public static boolean isInvalidOSANodeTypeCode(String code){
        return INVALID_OSA_NODE_TYPE_CODES.contains(code) ;
    }
    
    /**
     * Static blocks run in textual order when the class loads. This set is filled from
     * getLegacyNodeTypeIds and afterwards only read, by isOSANodeType and isLegacy.
     */
    private static Set<Integer> LEGACY_NODE_TYPE_IDS =  new HashSet<Integer>() ;
    static{
        for(Integer id : getLegacyNodeTypeIds()){
            LEGACY_NODE_TYPE_IDS.add(id) ;
        }
    }

    /**
     * Type codes that are rejected for OSA node types, checked through isInvalidOSANodeTypeCode.
     */
    private static Set<String> INVALID_OSA_NODE_TYPE_CODES = new HashSet<String>() ;
    static{
        String[] codes = new String[]{"cceng", "cd", "ce", "b2bi", "ftp", "cx", "quick", "mqmft", "proxy", "cognos", "ccep", "ccwc"} ;
        for(String code : codes){
            INVALID_OSA_NODE_TYPE_CODES.add(code) ;
        }
    }
    
    /**
     * Compares this row's id with the legacy set, so only ids 1 through 8 count.
     */
    public boolean isLegacy(){
        return LEGACY_NODE_TYPE_IDS.contains(this.getId()) ;
    }
    
    

    /**
     * Filled from getSystemNodeTypeIds; isSystemNode and isOSANodeType read it.
     */
    private static Set<Integer> SYSTEM_NODE_TYPE_IDS = new HashSet<Integer>();
    static {
        for (Integer id : getSystemNodeTypeIds()) {
            SYSTEM_NODE_TYPE_IDS.add(id);
        }
    }

    /**
     * Return list of OSA and any legacy node types defined.
     * 
     * @return A List of node types.
     */
    public static List<NodeType> getNonSystemNodeTypes() {
        // The id filter runs inside the query, so every stored row whose id is outside the system
        // list is returned, whether legacy or OSA.
        return select().where(ID.isNotIn(getSystemNodeTypeIds())).execute();
    }

    /**
     * Set of system defined node types
     * 
     * @return A List of ids.
     */
    public static List<Integer> getSystemNodeTypeIds() {
        // Holds ids 0, 98, 99, 97 and 66 in a new list on each call; getNonSystemNodeTypes passes
        // this list straight in as its NOT IN values.
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(CONTROL_CENTER_ENGINE);
        ids.add(CONTROL_CENTER_EVENT_REPOSITORY);
        ids.add(CONTROL_CENTER_WEB_CLIENT);
        ids.add(UNKNOWN_SERVER_TYPE);
        ids.add(COGNOS);
        return ids;
    }

    /**
     * This method will check whether this is one of the system nodes
     * 
     * @return Boolean
     */
    public boolean isSystemNode() {
        return SYSTEM_NODE_TYPE_IDS.contains(this.getId());
    }

    /**
     * This method will check to see if the specified node type exists. If it
     * does not, it is created when it is the web client type; for any other
     * id a runtime exception is thrown.
     * 
     * @param id
     *            The node type id.
     * @return The node type.
     */
    public static NodeType getOrCreateNodeType(int id) {
        
        // An existing row is returned as is. Only the web client id is created on demand; for any
        // other missing id the lookup exception is rethrown wrapped in BaseRuntimeException.
        try {
            return findByKey(id);
        }
        catch (NoSuchObjectException e) {
            
            if (id == CONTROL_CENTER_WEB_CLIENT) {
                // The insert runs in a new persistence session, and clearLast in the finally block
                // runs even if commit fails. The row is then loaded again with findByKey after
                // that session has been cleared.
                PersistenceSession.newInstance();
                
                try {
                    NodeType nodeType = DEFINITION.newInstance();
                    nodeType.setId(id);
                    nodeType.setDescription("Control Center Web Client");
                    nodeType.commit();
                }
                finally {
                    PersistenceSession.clearLast();
                }
                
                try {
                    return findByKey(id);
                }
                catch(NoSuchObjectException e1) {
                    throw new BaseRuntimeException(e1);
                }
            }
            else {
                throw new BaseRuntimeException(e);
            }
        }
        
    }
    
    /**
     * Creates a node type from XML shaped like the toXML output, but only when no row exists with
     * the id parsed from nodeType/nodeType. An existing row is left unchanged, not updated from
     * the XML.
     */
    public static void createNodeTypeFromImportedXml(String nodeTypeXML){
        
        Document nodeTypeDocument = null;
        CachedXPathHelper xpathHelper = null;
        int id = 0;
        
        try {
            nodeTypeDocument = XMLUtil.getDocument(nodeTypeXML);
            xpathHelper = new CachedXPathHelper(nodeTypeDocument);
            id = xpathHelper.getInteger(NODE_TYPE_NODE_TYPE);
            
            // Called only for its exception: a missing row sends control to the create branch
            // below.
            findByKey(id);
        } 
        catch (com.ibm.tenx.db.NoSuchObjectException e) {
            
            // Same session pattern as getOrCreateNodeType: a new session for the commit, cleared
            // in finally whether or not the commit succeeds.
            PersistenceSession.newInstance();
            try {
                NodeType nodeType = DEFINITION.newInstance();
                nodeType.setId(id);
                nodeType.setDescription(xpathHelper.getStringVal(NODE_TYPE_NODE_TYPE_DESC));
                nodeType.setCode(xpathHelper.getStringVal(NODE_TYPE_NODE_TYPE_CODE));
                nodeType.setProcessSummarizer(xpathHelper.getStringVal(NODE_TYPE_PROCESS_SUMMARIZER));
                nodeType.setTransferSummarizer(xpathHelper.getStringVal(NODE_TYPE_TRANSFER_SUMMARIZER));
                nodeType.commit();
            }
            finally {
                PersistenceSession.clearLast();
            }
            
        } 
        catch (ComponentException e) {
            throw new BaseRuntimeException(e);
        }
        
    }

    /**
     * Method to retrieve nodeType object based on code.  The code
     * is meant to be a unique form of identification, and so we don't
     * rely only on the description.
     * 
     * @param nodeTypeCode
     * @return NodeType matching the code provided, or null unless exactly one matches.
     */
    public static NodeType getByNodeTypeCode(String nodeTypeCode)
    {
        
      List<NodeType> nodeTypes = null;
      NodeType       nodeType  = null;
      
      // Row-level security is switched off, so the lookup sees every row with this code whatever
      // the caller's access.
      ObjectQuery<NodeType> query = NodeType.select().where(CODE.isEqualTo(nodeTypeCode));
      query.setApplyRowLevelSecurity(false);
      nodeTypes = query.execute();
      
      // Zero matches and duplicate matches both yield null, so a caller cannot tell the two cases
      // apart.
      if (nodeTypes.size() == 1) {
        
          nodeType = nodeTypes.get(0);
          
      }
      return nodeType;
    }
    
    /**
     * The inherited getter now hides logically deleted servers by default; pass true to the
     * overload to get the full set.
     */
    @Override
    public Set<Server> getServers(){
    	return getServers(false);
    }
    
    public Set<Server> getServers(boolean includeLogicallyDeleted){
    	if(includeLogicallyDeleted){
    		return super.getServers();
    	}
    	return Server.removeLogicallyDeletedServers(super.getServers());
    }
    
    /**
     * Collects the distinct non-null locations of servers of this type and, when asked, of server
     * components whose server has this type. The HashSet merges repeats across both queries before
     * the sort. Example: servers at "NY" and "LA" plus components at "LA" and "SF" give [LA, NY,
     * SF].
     */
    public List<String> getLocations(boolean includeComponentLocations) {
        Set<String> allLocations = new HashSet<String>();
        Expression isThisServerType = Server.TYPE.isEqualTo(this);
        Expression hasLocation = Server.LOCATION.isNotNull();
        
        AttributeQuery<?> query = Server.select(Server.LOCATION).where(isThisServerType.and(hasLocation));
        query.setDistinct(true);
        
        allLocations.addAll(query.execute());
        if(includeComponentLocations){
            isThisServerType = ServerComponent.SERVER.append(Server.TYPE).isEqualTo(this);
            hasLocation = ServerComponent.LOCATION.isNotNull();
            query = ServerComponent.select(ServerComponent.LOCATION).where(isThisServerType.and(hasLocation));
            query.setDistinct(true);
            
            // The attribute query result is untyped, so it is cast to a collection of strings
            // before merging.
            allLocations.addAll((Collection<? extends String>) query.execute());
        }
        List<String> locationList = new ArrayList<String>(allLocations);
        Collections.sort(locationList);
        
        return locationList;
    }
    
    /**
     * Uses the same criteria as getLocations with components included, but counts rows and returns
     * as soon as the server query finds any.
     */
    public boolean hasLocations() {
        
        Expression isThisServerType = Server.TYPE.isEqualTo(this);
        Expression hasLocation = Server.LOCATION.isNotNull();
        
        AttributeQuery<?> query = Server.select(Server.LOCATION).where(isThisServerType.and(hasLocation));
        
        if(query.executeCount() > 0) {
            return true;
        }
        
        isThisServerType = ServerComponent.SERVER.append(Server.TYPE).isEqualTo(this);
        hasLocation = ServerComponent.LOCATION.isNotNull();
        query = ServerComponent.select(ServerComponent.LOCATION).where(isThisServerType.and(hasLocation));

        return query.executeCount() > 0;
    }

    /**
     * Element names line up with the NODE_TYPE_* XPaths, so this output can be passed to
     * createNodeTypeFromImportedXml; the key is written as nodeType.
     */
    @Override
    public Element toXML() {
        Element root = new Element("nodeType");
        root.addChild("nodeTypeDesc", this.getDescription());
        root.addChild("nodeTypeCode", this.getCode());
        root.addChild("processSummarizer", this.getProcessSummarizer());
        root.addChild("transferSummarizer", this.getTransferSummarizer());
        root.addChild("nodeType", this.getKey());
        
        return root;
    }
    
    /**
     * Returns the row with id UNKNOWN_SERVER_TYPE, creating and committing it with code "unknown"
     * when getUnknownNodeType finds none.
     */
    public static NodeType checkUnknownNodeType(){
        
        NodeType nodeType = getUnknownNodeType();
        if(nodeType == null){
            // Create node.
            NodeType unKnownNodeType = NodeType.newInstance();
            unKnownNodeType.setId(UNKNOWN_SERVER_TYPE);
            unKnownNodeType.setCode("unknown");
            unKnownNodeType.setDescription("Unknown");
            unKnownNodeType.commit();
            return unKnownNodeType;
        }
        else{
            return nodeType;
        }
    }
    
    /**
     * Turns the missing-row exception into null, which checkUnknownNodeType uses to decide whether
     * to create the row.
     */
    public static NodeType getUnknownNodeType(){
        
        NodeType nodeType = null;
        try{
            nodeType = NodeType.findByKey(UNKNOWN_SERVER_TYPE);
        }
        catch(NoSuchObjectException ex){
            nodeType = null;
        }
        return nodeType;
    }
    
    /**
     * Returns the distinct node types referenced by at least one server, ordered by description
     * and skipping ids 98, 99, 66 and 8; a type with no servers never appears.
     */
    public static Collection<NodeType> getAllValidFileTransferServerTypes()
    {
        List<Integer> excludeList = new ArrayList<Integer>();
        excludeList.add(CONTROL_CENTER_EVENT_REPOSITORY);
        excludeList.add(CONTROL_CENTER_WEB_CLIENT);
        excludeList.add(COGNOS);
        excludeList.add(STERLING_SECURE_PROXY);
        
        // The filter compares the referenced type's id, so the engine (0) and unknown (97) types
        // are still included when servers use them.
        Expression where = Server.TYPE.append(NodeType.ID).isNotIn(excludeList);
        AttributeQuery<?> query = Server.select(Server.TYPE).where(where).orderBy(Server.TYPE.append(NodeType.DESCRIPTION));
        query.setDistinct(true);
        Collection<NodeType> serverTypes = (Collection<NodeType>) query.execute();
        
        return serverTypes;
    }
}
