/*
 * Tests PNode, a named tree of string attributes and child nodes. Values and names are written
 * with defaults and read back through two forms: the text of encode/decode and the bytes of
 * toByteArray. The template text shows that form: a name, "|key=value" pairs, and children in
 * angle brackets. Further checks cover dropping stored defaults, backslash paths through getNode,
 * deep clones, and replacing, deleting and renaming children.
 */
package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class PNodeTest
{
	@Test
	void textFormRoundTripsNestedNodesAndSpecialValues()
	{
		PNode root = new PNode();
		// The name and values carry the form's own separators, line breaks, quotes and
		// backslashes, so they only survive if the encoding escapes them.
		root.setName("root|<x>");
		root.writeString("sep", "a|b=c<d>e%f", null);
		root.writeString("lines", "one\r\ntwo\t\"quoted\" 'single'", null);
		root.writeInt("num", -42, 0);
		root.writeBool("flag", true, false);
		PNode child = root.getNode("a\\b");
		child.writeString("path", "\\\\server\\share", "");
		root.getNode("a").writeString("empty", "", null);

		PNode decoded = new PNode();
		decoded.decode(root.encode());
		// Both decoding routes must give the same tree, and re-encoding must give the same text as
		// the source.
		for (PNode copy : new PNode[] {new PNode(root.toByteArray()), decoded})
		{
			assertEquals("root|<x>", copy.getName());
			assertEquals("a|b=c<d>e%f", copy.readString("sep", null));
			assertEquals("one\r\ntwo\t\"quoted\" 'single'", copy.readString("lines", null));
			assertEquals(-42, copy.readInt("num", 0));
			assertTrue(copy.readBool("flag", false));
			assertEquals("\\\\server\\share", copy.getExistingChild("a").getExistingChild("b").readString("path", ""));
			assertEquals("", copy.getNode("a").readString("empty", null));
			assertEquals(root.encode(), copy.encode());
		}
	}

	@Test
	void parsesTheTemplateFormTheCodeWrites()
	{
		PNode node = new PNode(("Templates|Order=1,0,<1|Name=Text|RecvOpt=ASCII<WCs<0|L=*.txt|R=*.txt><1|L=*.text>>>"
			+ "<0|Name=Binary<WCs<0|L=*|R=*>>>").getBytes());
		assertEquals("Templates", node.getName());
		assertEquals("1,0,", node.readString("Order", null));
		// Children enumerate in file order ("1" before "0"), not sorted.
		assertEquals(Collections.list(node.enumNodes()), java.util.Arrays.asList("1", "0"));
		assertEquals("*.text", node.getNode("1\\WCs\\1").readString("L", null));
		assertEquals(2, node.getNode("1").getNode("WCs").getNodeCount());
		assertEquals("Binary", node.getExistingChild("0").readString("Name", null));
	}

	@Test
	void writeDropsDefaultsAndReadsFallBack()
	{
		PNode node = new PNode();
		// A value equal to its default, or null with a null default, is not stored, so the count
		// stays 0.
		node.writeInt("X", 0, 0);
		node.writeBool("B", true, true);
		node.writeString("S", "d", "d");
		node.writeString("N", null, null);
		assertEquals(0, node.getAttrCount());
		assertEquals(-1, node.readInt("X", -1));
		node.writeInt("X", 5, 0);
		// Writing the default over a stored value (5) removes the attribute.
		node.writeString("X", "d", "d");
		assertEquals(0, node.getAttrCount());
		node.writeString("bad", "x1", null);
		// "x1" is not a number, so readInt falls back to the default 7.
		assertEquals(7, node.readInt("bad", 7));
		assertNull(node.readString("none", null));
	}

	@Test
	void getNodeCreatesPathsAndDeleteAndCloneAreIndependent()
	{
		PNode root = new PNode();
		PNode leaf = root.getNode("JTE\\H12\\Launcher");
		assertSame(leaf, root.getExistingChild("JTE").getExistingChild("H12").getExistingChild("Launcher"));
		assertSame(root.getNode("JTE"), leaf.getParent().getParent());
		assertNull(root.getExistingChild("H12"));
		leaf.writeInt("V", 3, 0);

		// The clone is deep: the later write of 4 and the deletion of H12 leave the copy's 3 in
		// place.
		PNode copy = (PNode) root.clone();
		leaf.writeInt("V", 4, 0);
		root.getNode("JTE").delNode("H12");
		assertNull(root.getNode("JTE").getExistingChild("H12"));
		assertEquals(3, copy.getNode("JTE\\H12\\Launcher").readInt("V", 0));

		PNode other = new PNode("Launcher", null);
		other.writeInt("V", 9, 0);
		// Adding a child with an existing name replaces it: the count stays 1 and V reads 9.
		copy.getNode("JTE\\H12").addNode(other);
		assertEquals(1, copy.getNode("JTE\\H12").getNodeCount());
		assertEquals(9, copy.getNode("JTE\\H12\\Launcher").readInt("V", 0));

		copy.getNode("JTE\\H12\\Launcher").delAttr("V");
		assertEquals(0, copy.getNode("JTE\\H12\\Launcher").getAttrCount());
		PNode renamed = copy.getNode("JTE\\H12");
		// Renaming keeps the same object, found under the new name.
		renamed.setName("H13");
		assertSame(renamed, copy.getNode("JTE").getExistingChild("H13"));
	}
}
