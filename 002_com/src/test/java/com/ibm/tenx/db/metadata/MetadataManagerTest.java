/*
 * Reads entity definitions from the tests' metadata file through the MetadataManager singleton and
 * checks what each attribute, key, constraint and stored query comes out as. Other tests cover
 * name lookups, including dotted paths and failures. They also check that a second definition with
 * the same id overrides the first. The last test round-trips an Expression through XML.
 */
package com.ibm.tenx.db.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.saas.db.doc.Where.Operator;
import com.ibm.tenx.db.Expression;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The metadata file of the tests (META-INF/metadata/tenx-db-test.xml) read into entity
 * definitions.
 */
class MetadataManagerTest
{
    private static final String PERSON = "com.ibm.tenx.db.testmodel.TestPerson";

    @Test
    void entityIsReadFromItsMetadataFile()
    {
        // getType returns the general Type; the cast holds because TestPerson is defined as an
        // entity.
        EntityDefinition person = (EntityDefinition) MetadataManager.getInstance().getType(PERSON);

        assertEquals("Person", person.getName(false));
        assertEquals("People", person.getPlural(false));
        assertEquals("TENX_TEST_PERSON", person.getTable().getName());
        assertEquals("TENX_TEST_PERSON_SEQ", person.getTable().getSequenceName());
        // NATIVE identity goes with the sequence name above; ObjectQueryTest relies on ids drawn
        // from that sequence.
        assertEquals(IdentityGeneratorType.NATIVE, person.getIdentityGeneratorType());
        // The identifying attribute is name, the same object that the attribute lookup returns,
        // while the key is id.
        assertSame(person.getAttribute("name"), person.getIdentifyingAttribute());

        List<String> keys = new ArrayList<String>();
        for (AttributeDefinition key : person.getKeyAttributes())
        {
            keys.add(key.getName());
        }
        // Exactly one key attribute, id.
        assertEquals(List.of("id"), keys);

        Attribute name = person.getAttribute("name");
        assertEquals(SimpleType.STRING, name.getType());
        assertEquals(40, name.getLength());
        assertTrue(name.isRequired());
        // The mapping is the table and the column joined by a dot.
        assertEquals("TENX_TEST_PERSON.NAME", name.getMapping());
        assertEquals(MappingType.DIRECT, name.getMappingType());

        Attribute manager = person.getAttribute("manager");
        // A reference's type is the EntityDefinition it points to; for manager that is Person
        // itself.
        assertSame(person, manager.getType());
        assertEquals(MappingType.TO_ONE, manager.getMappingType());
        // note has no column, so its mapping type is UNMAPPED.
        assertEquals(MappingType.UNMAPPED, person.getAttribute("note").getMappingType());

        Attribute status = person.getAttribute("status");
        assertEquals("a", status.getDefault());
        // Constrained values keep their file order, so the second entry is the inactive code 'i'
        // with its display text.
        assertEquals(2, status.getConstrainedValues().size());
        assertEquals("i", status.getConstrainedValues().get(1).getCode());
        assertEquals("Inactive", status.getConstrainedValues().get(1).getDisplay(false));

        // The text of the first stored query is parsed against Person into status = 'a', with the
        // attribute object itself on the left.
        Expression active = person.parseExpression(person.getQueries().get(0).getExpression());
        assertEquals(Operator.EQUAL_TO, active.getRelation());
        assertSame(status, active.getLeft());
        assertEquals("a", active.getRight());
    }

    @Test
    void attributeLookupIsCaseSensitiveAndThrowsWhenAbsent()
    {
        EntityDefinition person = MetadataManager.getInstance().getEntityDefinition(PERSON);

        // Lookups are case sensitive, so 'Name' fails although 'name' exists. Unknown attributes
        // and unknown types throw rather than return null.
        assertThrows(RuntimeException.class, () -> person.getAttribute("Name"));
        assertThrows(RuntimeException.class, () -> person.getAttribute("salary"));
        assertThrows(RuntimeException.class, () -> MetadataManager.getInstance().getType("com.ibm.tenx.db.testmodel.Nobody"));
    }

    @Test
    void dottedNameIsAPathThroughRelatedEntities()
    {
        EntityDefinition person = MetadataManager.getInstance().getEntityDefinition(PERSON);

        Attribute path = person.getAttribute("manager.name");

        // A dotted name gives an AttributeChain. Its plain name keeps the dots, and its
        // getName(true) form prefixes each step with an underscore.
        assertTrue(path instanceof AttributeChain);
        assertEquals("manager.name", path.getName());
        assertEquals("_manager._name", path.getName(true));
        // The chain ends at the same name attribute that Person owns, since manager is itself a
        // Person.
        assertSame(person.getAttribute("name"), ((AttributeChain) path).getLastAttribute());
    }

    @Test
    void laterDefinitionWithTheSameIdOverridesAndKeepsBothClassNames()
    {
        Type framework = MetadataManager.getInstance().getType("com.ibm.tenx.db.testmodel.FrameworkMember");
        Type app = MetadataManager.getInstance().getType("com.ibm.tenx.db.testmodel.AppMember");

        // Both class names resolve to one Type object, because the second definition shares the
        // first one's id.
        assertSame(framework, app);
        EntityDefinition member = (EntityDefinition) app;
        // The class name is the later one, and isOverridden reports CLASS_NAME as replaced.
        assertEquals("com.ibm.tenx.db.testmodel.AppMember", member.getClassName());
        assertEquals("Member", member.getName(false));
        // The merged definition answers with a name length of 60, an id key and a string email
        // attribute.
        assertEquals(60, member.getAttribute("name").getLength());
        assertTrue(member.getAttribute("id").isPartOfKey());
        assertEquals(SimpleType.STRING, member.getAttribute("email").getType());
        assertTrue(member.overrides());
        assertTrue(member.isOverridden(EntityDefinition.CLASS_NAME));
    }

    @Test
    void expressionXmlReadsBackToTheSameExpression()
    {
        EntityDefinition person = MetadataManager.getInstance().getEntityDefinition(PERSON);
        // An and of a comparison with an or of IN and IS NULL nests two levels deep, so the round
        // trip must keep the grouping as well as the operators.
        Expression expr = person.getAttribute("age").isGreaterThan(15)
            .and(person.getAttribute("status").isIn(List.of("a", "i")).or(person.getAttribute("name").isNull()));

        // expr.toXML gives an element, and that element's toXML gives its text, which is parsed
        // back against Person.
        Expression read = Expression.parseExpression(person, expr.toXML().toXML());

        // Compared by toString, so the test depends on both expressions printing identically.
        assertEquals(expr.toString(), read.toString());
    }
}
