// Stand-in for Oracle's installer framework: "name=value" response files, mapped by XSL and checked by XSD.
package oracle.install.commons.bean.xml;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.XMLConstants;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.InstallException;

public class PropertyFileFormat extends XmlBeanStoreFormat {
  private static final String VERSION = "oracle.install.responseFileVersion";
  private final String namespace;
  private final URL raw2ext;
  private final URL ext2raw;
  private final URL xsd;

  public PropertyFileFormat(String namespace, URL raw2ext, URL ext2raw, URL xsd) {
    this.namespace = namespace;
    this.raw2ext = raw2ext;
    this.ext2raw = ext2raw;
    this.xsd = xsd;
  }

  @Override
  public Map<String, String> load(File file) throws InstallException {
    StringBuilder xml = new StringBuilder("<responseFile>");
    Map<String, String> ext = new LinkedHashMap<>();
    List<String> lines = List.of();
    try {
      lines = Files.readAllLines(file.toPath());
      for (String line : lines) {
        int eq = line.indexOf('=');
        if (eq > 0 && !line.startsWith("#")) {
          String name = line.substring(0, eq).trim();
          ext.put(name, line.substring(eq + 1).trim());
          xml.append(element(name, line.substring(eq + 1).trim()));
        }
        xml.append('\n');
      }
      validate(xml.append("</responseFile>").toString());
    } catch (SAXParseException e) {
      int n = e.getLineNumber();
      throw new InstallException(CommonErrorCode.INVALID_RESPONSE_FILE, file, "line " + n + " (" + lines.get(n - 1) + "): " + e.getMessage());
    } catch (Exception e) {
      throw new InstallException(CommonErrorCode.INVALID_RESPONSE_FILE, file, e.getMessage());
    }
    return ext;
  }

  @Override
  public void save(Map<String, Object> raw, File file) throws Exception {
    Map<String, String> ext = new TreeMap<>(transform(raw2ext, raw));
    StringBuilder xml = new StringBuilder("<responseFile>").append(element(VERSION, namespace));
    StringBuilder text = new StringBuilder(VERSION + "=" + namespace + "\n");
    for (Map.Entry<String, String> e : ext.entrySet()) {
      xml.append(element(e.getKey(), e.getValue()));
      text.append(e.getKey()).append('=').append(e.getValue()).append('\n');
    }
    validate(xml.append("</responseFile>").toString());
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }

  @Override
  public Map<String, String> toRaw(Map<String, String> ext) throws Exception {
    return transform(ext2raw, ext);
  }

  private void validate(String xml) throws Exception {
    SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(xsd).newValidator()
      .validate(new StreamSource(new StringReader(xml)));
  }

  private static Map<String, String> transform(URL xsl, Map<String, ?> values) throws Exception {
    StringBuilder xml = new StringBuilder("<responseFile>");
    for (Map.Entry<String, ?> e : values.entrySet()) {
      xml.append(element(e.getKey(), String.valueOf(e.getValue())));
    }
    DOMResult result = new DOMResult();
    TransformerFactory.newInstance().newTransformer(new StreamSource(xsl.toString()))
      .transform(new StreamSource(new StringReader(xml.append("</responseFile>").toString())), result);
    Map<String, String> out = new LinkedHashMap<>();
    for (Node n = result.getNode().getFirstChild().getFirstChild(); n != null; n = n.getNextSibling()) {
      out.put(n.getNodeName(), n.getTextContent());
    }
    return out;
  }

  private static String element(String name, String value) {
    String v = value.replace("&", "&amp;").replace("<", "&lt;");
    return "<" + name + ">" + v + "</" + name + ">";
  }
}
