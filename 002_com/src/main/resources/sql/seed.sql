-- Rows the start of the web console (002_com) reads, for PostgreSQL. Load after schema.sql:
--   psql -h 127.0.0.1 -U postgres -d ccprod -v ON_ERROR_STOP=1 -f seed.sql
-- Re-runnable: rows that already exist are left as they are.

-- The cluster the start joins when -Dcc.cluster.name is not set (ServerManager: "Undefined").
INSERT INTO CC_CLUSTER (CLUSTER_ID, NAME) VALUES (1, 'Undefined') ON CONFLICT DO NOTHING;

-- Server types, with the codes of ServerManager.getNodeTypeCode (3 also stands for "fgate").
INSERT INTO NODE_TYPE (NODE_TYPE, NODE_TYPE_CODE, NODE_TYPE_DESCR) VALUES
    (0, 'cceng', 'Event processor'),
    (1, 'cd', 'CD server'),
    (2, 'ce', 'CE server'),
    (3, 'b2bi', 'B2BI / file gateway server'),
    (4, 'ftp', 'FTP server'),
    (5, 'cx', 'CX server'),
    (6, 'quick', 'Quick file server'),
    (7, 'mqmft', 'MQ MFT agent'),
    (8, 'proxy', 'Secure proxy'),
    (97, 'unknown', 'Unknown'),
    (98, 'ccep', 'Event repository'),
    (99, 'ccwc', 'Web client')
    ON CONFLICT DO NOTHING;

-- The system-defined server group of each type ("All <CODE> Servers", as ServerManager names the
-- group it creates with a new type); new servers of a type are added to it.
INSERT INTO CC_SERVER_GROUP (SERVER_GROUP_ID, NAME, DESCRIPTION, CREATION_DATE, NODE_TYPE_ID, SYSTEM_DEFINED)
    SELECT n.NODE_TYPE + 1, 'All ' || UPPER(n.NODE_TYPE_CODE) || ' Servers', 'All servers of type '
        || n.NODE_TYPE_DESCR, CURRENT_TIMESTAMP, n.NODE_TYPE, 1
    FROM NODE_TYPE n
    WHERE n.NODE_TYPE IN (0, 1, 2, 3, 4, 5, 6, 7, 8, 98, 99)
      AND NOT EXISTS (SELECT 1 FROM CC_SERVER_GROUP g WHERE g.NODE_TYPE_ID = n.NODE_TYPE AND g.SYSTEM_DEFINED = 1)
      AND NOT EXISTS (SELECT 1 FROM CC_SERVER_GROUP g WHERE g.SERVER_GROUP_ID = n.NODE_TYPE + 1);

-- The administrator role: every permission, no server group or data visibility restriction.
INSERT INTO TENX_ROLE (ROLE_ID, NAME, DESCRIPTION, STATUS, ACTIONS, ALERTS, AUTO_REFRESH, CALENDARS,
        CONSOLE_TIMEOUT, DVGS, EMAIL_LISTS, FUNCTIONAL_AUTH, INITPARMS, MOBILE_DEVICE, NETMAP, PROCESSES, REPORTS,
        ROLES, RULES, SCHEDULED_REPORT_GROUP, SECUREPLUS, SERVERS, SLCS, SYSTEM_SETTINGS, TEMPLATES, USERPROXY,
        USER_MANAGEMENT, WEB_ACCESS, WORKSPACE_ADMINISTER, WORKSPACE_GROUP, WORKSPACE_INDIVIDUAL)
    VALUES ('1', 'superuser', 'System administrator', 1, 'manage', 'manage', 'manage', 'manage',
        'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage',
        'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage', 'manage',
        'manage', 'manage', TRUE, TRUE, TRUE)
    ON CONFLICT DO NOTHING;

-- The administrator. Passwords are stored encrypted with the installation's root passphrase, which
-- the console generates at its first start, so no password is seeded here: the start sets the
-- password of "admin" while it has none (see com-notes model-metadata.md).
INSERT INTO TENX_USER (USER_ID, USERNAME, NAME, DISPLAY_NAME, ACCOUNT_STATUS, EXTERNAL_AUTHENTICATION, EMAIL_ONLY,
        STATUS, HASHED_PASSWORD, HASHED_RESET_PASSWORD)
    VALUES (1, 'admin', 'admin', 'Administrator', 'a', 'none', FALSE, 1, NULL, NULL)
    ON CONFLICT DO NOTHING;

INSERT INTO TENX_USER_ROLE (USER_ID, ROLE_ID)
    SELECT 1, '1' WHERE NOT EXISTS (SELECT 1 FROM TENX_USER_ROLE WHERE USER_ID = 1 AND ROLE_ID = '1');

-- Configuration files kept in the database (Files entity). Both are XML (Files.toXML needs a
-- leading "<"): a root element with one child element per setting.
INSERT INTO CC_FILES (FILE_PATH, FILE_NAME, CONTENT, CONTENT_CLOB) VALUES ('../conf', 'engine.properties',
'<engineProperties>
  <WEB_REFRESH_INTERVAL>30</WEB_REFRESH_INTERVAL>
  <TABLE_PAGINATION_THRESHOLD>10000</TABLE_PAGINATION_THRESHOLD>
  <TABLE_PAGINATION_THRESHOLD_ENABLED>false</TABLE_PAGINATION_THRESHOLD_ENABLED>
  <EVENT_REPOSITORY_AUTH>false</EVENT_REPOSITORY_AUTH>
</engineProperties>', NULL)
    ON CONFLICT DO NOTHING;

INSERT INTO CC_FILES (FILE_PATH, FILE_NAME, CONTENT, CONTENT_CLOB) VALUES ('../conf/security', 'loginPolicy.xml',
'<loginPolicy>
  <enabled>true</enabled>
  <lockoutDuration>15</lockoutDuration>
  <maxFailedLogins>3</maxFailedLogins>
  <multipleLoginEnabled>true</multipleLoginEnabled>
</loginPolicy>', NULL)
    ON CONFLICT DO NOTHING;

-- The action group "no operation" (no actions, valid, seen by all users, not a simple SLC's own),
-- which simple SLCs take for the rule that ignores their other messages
-- (SimpleSLCUtil.createOrUpdateRules).
INSERT INTO CC_ACTION_GROUP (ACTION_GROUP_ID, NAME, CREATION_DATE, SIMPLE_SLC, STATUS, VISIBILITY)
    SELECT 1, 'no operation', CURRENT_TIMESTAMP, '0', 1, 0
    WHERE NOT EXISTS (SELECT 1 FROM CC_ACTION_GROUP WHERE NAME = 'no operation' OR ACTION_GROUP_ID = 1);

-- Identities of new rows continue after the seeded ones.
DO $$
BEGIN
    PERFORM setval('TENX_USER_SEQ', GREATEST((SELECT MAX(USER_ID) FROM TENX_USER), 1));
    PERFORM setval('TENX_ROLE_SEQ', GREATEST((SELECT MAX(CAST(ROLE_ID AS BIGINT)) FROM TENX_ROLE WHERE ROLE_ID ~ '^[0-9]+$'), 1));
    PERFORM setval('CC_SERVER_GROUP_SEQ', GREATEST((SELECT MAX(SERVER_GROUP_ID) FROM CC_SERVER_GROUP), 1));
    PERFORM setval('CC_ACTION_GROUP_SEQ', GREATEST((SELECT MAX(ACTION_GROUP_ID) FROM CC_ACTION_GROUP), 1));
END
$$;
