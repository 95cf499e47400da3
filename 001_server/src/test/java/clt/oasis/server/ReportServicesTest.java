package clt.oasis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.stats.basic.IStatsManager;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * The report program's and the statistics' services as the client meets them: the server started on
 * a free port over the MariaDB database of bin/setup-db, called through Hessian proxies.
 */
class ReportServicesTest {

	private static Server server;
	private static int port;

	@BeforeAll
	static void start() throws Exception {
		server = ServerMain.start(0, Files.createTempDirectory("file_sync").toString());
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	static <T> T service(String bean, Class<T> type) {
		HessianProxyFactoryBean proxy = new HessianProxyFactoryBean();
		proxy.setServiceUrl("http://localhost:" + port + "/" + bean);
		proxy.setServiceInterface(type);
		proxy.afterPropertiesSet();
		return type.cast(proxy.getObject());
	}

	@Test
	void statisticsReportGroupAndReportAreCreatedListedAndDeleted() {
		IStatsManager stats = service("statsManagerService", IStatsManager.class);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lginId", "statstest");
		map.put("sysUser", "statstest");
		map.put("crntDt", new Date());
		map.put("rptGrpNm", "GRP1");
		map.put("rptGrpDesc", "group");
		stats.DeleteStatisticsGroupReport(map);
		stats.InsertStatisticsGroupReport(map);
		assertEquals(1, stats.CheckStatisticsReportGroup(map));

		// the new group is listed without a report until one is added
		ArrayList<StatisticsReportGroupListDomain> list = stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map);
		assertEquals(1, list.size());
		assertEquals("", list.get(0).getAthrNm());

		map.put("rptNm", "Volume");
		map.put("athrNm", "tester");
		map.put("athrDt", new Date(126, 11, 15));
		map.put("rptDesc", "volumes");
		map.put("lyoutUrl", "layout.xml");
		stats.InsertStatisticsReport(map);
		assertEquals(1, stats.CheckStatisticsReport(map));
		list = stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map);
		assertEquals("Volume", list.get(0).getRptNm());
		StatisticsReportGroupListDomain report = stats.SelectStatisticsReportDetail(new StatisticsReportGroupListDomain(), map).get(0);
		assertEquals("2026-12-15", report.getAthrDt());
		assertEquals("layout.xml", report.getLyoutUrl());

		stats.DeleteStatisticsReport(map);
		stats.DeleteStatisticsGroupReport(map);
		assertEquals(0, stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map).size());
	}
}
