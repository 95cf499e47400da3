/*
 * Loads title and message definitions from two caret-separated text files into maps keyed by code,
 * and serves lookups from one shared instance. The constructor reads common/title.property as type
 * T and common/message.property as type M through initProperty, which passes each line to
 * setPropertyMap for parsing. The maps are created lazily by their getters, and lookups for
 * unknown codes return empty domain objects instead of null. getReInstance drops the cached
 * instance so that the next getInstance call rereads the files.
 */
package com.evratia.client.widget.common.config.ini;

import com.evratia.client.widget.common.domain.property.MessageDomain;
import com.evratia.client.widget.common.domain.property.TitleDomain;
import com.evratia.client.widget.common.util.log.LogWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Scanner;

/**
 * @Class Name : ConfigurationFileHandler.java
 * @Description : 플러그인 리소스 제어를 위한 Singleton 클래스
 *
 */
public class ConfigurationFileHandler {

	private static ConfigurationFileHandler ptInstance = null;
	/**
	 * Lines are split on the line separator of the running platform.
	 */
	private static final String LINE_SPLITTER = System.getProperty("line.separator");
	/**
	 * This is a regex, so the caret is escaped to mean a literal ^.
	 */
	private static final String ITEM_SPLITTER = "\\^";
	private HashMap<String, TitleDomain> titleMap = null;
	private HashMap<String, MessageDomain> msgMap = null;

	public static ConfigurationFileHandler getInstance() {

		if (ptInstance == null) {
			synchronized (ConfigurationFileHandler.class) {
				ptInstance = new ConfigurationFileHandler();
			}
		}

		return ptInstance;

	}

	public static void getReInstance() {
		synchronized (ConfigurationFileHandler.class) {
			ptInstance = null;
		}
		new ConfigurationFileHandler();
	}
	
	/*
	 *  property 파일에 기록된 내용을 읽어
	 *  각 타입별 Map 에 적재
	 */
	public ConfigurationFileHandler() {

		try {
			// The title file is read first; if it cannot be opened, the IOException skips the
			// message file as well.
			initProperty("common/title.property", "T");
			initProperty("common/message.property", "M");

		} catch (IOException e) {
			LogWriter.errorTracking(getClass(), "System Property Read Error");
		}

	}

	/*
	 * property 파일 명을 입력받아
	 * 해당 파일의 정보를 읽어들여 각 타입별 (매개변수로 넘어옴)
	 * Map 에 적재
	 */
	public void initProperty(String file, String type) throws IOException {

		// The relative path is resolved against the process working directory.
		File f = new File(file);

		Scanner scanner = new Scanner(f);

		try {
			scanner.useDelimiter(LINE_SPLITTER);

			// The catch sits outside the loop, so a line that throws stops reading the rest of
			// that file.
			while (scanner.hasNext()) {

				setPropertyMap(scanner.next(), type);
			}

		} catch (Exception e) {
			LogWriter.errorTracking(getClass(), new StringBuilder().append(file).append(" read error").toString(), e);
		} finally {
			scanner.close();
		}

	}

	/*
	 * string 하나를 정해진 구분자 (^) 로 
	 * 나누어 해당 타입에 따라 column 구분 후 
	 * 타이틀, 메시지 정보를 적재
	 */
	private void setPropertyMap(String text, String type) {

		// 빈라인이거나 " # " 으로 시작하면 패스
		if (text.length() > 0 && !"#".equals(text.substring(0, 1))) {

			String[] data = text.split(ITEM_SPLITTER);
			StringBuffer sb = new StringBuffer();

			if ("M".equals(type)) {

				// 필드 개수가 3개이면
				if (data.length == 3) {

					MessageDomain msgDomain = new MessageDomain();
					msgDomain.setMsgCode(data[0]);
					msgDomain.setMsgTitle(data[1]);

					// The two characters /n in the text mark line breaks: "ERR01^Error^Line
					// one/nLine two" yields the content "Line one" and "Line two" joined by a
					// newline.
					String[] conts = data[2].split("/n");

					for (int i = 0; i < conts.length; i++) {

						sb.append(conts[i]);

						if (i != (conts.length - 1)) {
							sb.append("\n");
						}

					}

					msgDomain.setMsgContent(sb.toString());
					// A later line with the same code replaces the earlier entry.
					getMsgMap().put(data[0], msgDomain);

				}

			} else if ("T".equals(type)) {

				// 필드 개수가 5개라면
				if (data.length == 5) {

					TitleDomain tltDomain = new TitleDomain();
					tltDomain.setCode(data[0]);

					String[] conts = data[1].split("/n");

					for (int i = 0; i < conts.length; i++) {

						sb.append(conts[i]);

						if (i != (conts.length - 1)) {
							sb.append("\n");
						}

					}

					tltDomain.setFullName(sb.toString());
					tltDomain.setShortName(data[2]);
					tltDomain.setColorDisplay(data[3]);
					tltDomain.setIconDisplay(data[4]);

					getTitleMap().put(data[0], tltDomain);

				} else {

					// Any field count other than five lands here. data[2] is read unconditionally,
					// so at least three fields are needed, and missing fourth and fifth fields
					// become empty strings.
					TitleDomain tltDomain = new TitleDomain();
					tltDomain.setCode(data[0]);

					String[] conts = data[1].split("/n");

					for (int i = 0; i < conts.length; i++) {
						sb.append(conts[i]);

						if (i != (conts.length - 1)) {
							sb.append("\n");
						}

					}

					tltDomain.setFullName(sb.toString());
					tltDomain.setShortName(data[2]);
					tltDomain.setColorDisplay(data.length > 3 ? data[3] : "");
					tltDomain.setIconDisplay(data.length > 4 ? data[4] : "");

					getTitleMap().put(data[0], tltDomain);

				}

			}

		}

	}

	public HashMap<String, TitleDomain> getTitleMap() {

		if (this.titleMap == null) {
			this.titleMap = new HashMap<String, TitleDomain>();
		}

		return this.titleMap;

	}

	public HashMap<String, MessageDomain> getMsgMap() {

		if (this.msgMap == null) {

			this.msgMap = new HashMap<String, MessageDomain>();
		}

		return this.msgMap;

	}

	/**
	 * The new TitleDomain made for an unknown key is not stored, so each miss builds a fresh one.
	 */
	public TitleDomain getTitleDomain(String key) {

		if (this.getTitleMap().get(key) == null) {

			return new TitleDomain();

		}

		return this.getTitleMap().get(key);

	}

	public static String getShortName(String key) {

		return getInstance().getTitleDomain(key).getShortName();

	}

	public static String getFullName(String key) {

		return getInstance().getTitleDomain(key).getFullName();

	}

	public MessageDomain getMessageDomain(String key) {

		if (this.getMsgMap().get(key) == null) {

			return new MessageDomain();

		}

		return this.getMsgMap().get(key);

	}
}
