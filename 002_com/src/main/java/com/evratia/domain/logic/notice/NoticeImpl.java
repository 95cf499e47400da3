/*
 * Serves notice records by passing each call straight to the injected NoticeDao, adding no logic
 * of its own. The DAO must be set through setNoticeDao before any other method runs, or calls fail
 * with NullPointerException. Lookups and deletes come in overloads keyed either by a NoticeDomain
 * or by an int seqno.
 */
package com.evratia.domain.logic.notice;

import com.evratia.dao.notice.NoticeDao;
import com.evratia.domain.notice.NoticeDomain;

import java.util.ArrayList;

public class NoticeImpl implements NoticeService {
	
	private NoticeDao noticeDao;
	
	public void setNoticeDao(NoticeDao noticeDao) {
		this.noticeDao = noticeDao;
	}

	/**
	 * 전체 리스트 조회용
	 */
	public ArrayList<NoticeDomain> getSelectList(NoticeDomain domain) {
		return noticeDao.getSelectList(domain);
	}
	
	/**
	 * 조회용
	 */
	public NoticeDomain getSelect(NoticeDomain domain) {
		return noticeDao.getSelect(domain);
	}
	
	public NoticeDomain getSelect(int seqno) {
		return noticeDao.getSelect(seqno);
	}

	/**
	 * 생성용
	 */
	public void insert(NoticeDomain domain) {
		noticeDao.insert(domain);
		
	}
	

	/**
	 * 수정용
	 */
	public void update(NoticeDomain domain) {
		noticeDao.update(domain);
	
	}

	/**
	 * 삭제용
	 */
	public void delete(int seqno) {
		noticeDao.delete(seqno);

	}
	
	/**
	 * 삭제용
	 */
	public void delete(NoticeDomain domain) {
		noticeDao.delete(domain);

	}
	
	/**
	 * 삭제용
	 */
	public void deleteAll() {
		noticeDao.deleteAll();

	}
	
	/**
	 * 삭제용 web
	 */
	public void deleteWeb(NoticeDomain domain){
		noticeDao.deleteWeb(domain);
	}
}
