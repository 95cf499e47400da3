package com.evratia.client.define.db;

import com.evratia.client.define.Activator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.TableViewer;

public enum ModelProvider {

	/**
	 * The single enum constant makes one shared instance; the list is loaded from the DAO when it
	 * is first used.
	 */
	INSTANCE; // in order to keep Singleton pattern

	// 변경사항을 게속 hold해놓는 HashList
	private HashMap<Integer, Frame> DeleteList = new HashMap<Integer, Frame>();
	/**
	 * The pending change maps are all keyed by idx, so one idx has at most one entry per map.
	 */
	private HashMap<Integer, Frame> UpdateList = new HashMap<Integer, Frame>();
	private HashMap<Integer, Frame> InsertList = new HashMap<Integer, Frame>();

	// list 생성자 & setter
	private List<Frame> list = Activator.frameDao().getList();

	public List<Frame> getList() {
		return list;
	}

	public void setList(TableViewer viewer) {
		list.clear();// list 내용 초기화
		// Rebuilds the list from the table text; columns 0, 1 and 2 must parse as int, double,
		// double.
		for (int i = 0; i < viewer.getTable().getItemCount(); i++) {
			int j = Integer.valueOf(viewer.getTable().getItem(i).getText(0));
			double k = Double.valueOf(viewer.getTable().getItem(i).getText(1));
			double l = Double.valueOf(viewer.getTable().getItem(i).getText(2));
			frame = new Frame(j, k, l);
			list.add(i, frame);
		}
	}

	// editing으로 수정했을경우 editing 값만 바뀌는 것이기때문에 updatelist에 인덱스와 전체 내용객체 넣는다.

	private Frame frame;

	/**
	 * beforeFrame must be the same instance held in the list, since indexOf matches it by equals
	 * and Frame does not override equals.
	 */
	public void PutUpdate(Frame beforeFrame, Frame afterFrame) {
		if (InsertList.get(beforeFrame.getIdx()) != null) {
			// insertlist에서 찾고 있으면
			InsertList.put(beforeFrame.getIdx(), afterFrame);
			// insert했던 객체를 update하는것이기때문에 insertlist 값만 업데이트 시키면된다. (DB입장은 추가된적이
			// 존재하지않으므로)
		} else if (UpdateList.get(beforeFrame.getIdx()) != null) {
			UpdateList.put(afterFrame.getIdx(), afterFrame);
		} else {
			UpdateList.put(beforeFrame.getIdx(), afterFrame);
			// 이전 객체 지워주고 다시 객체를 담음
		}
		// 변경된 값 for excel
		list.set(list.indexOf(beforeFrame), afterFrame);

	}

	// Insert는 맨 밑에 추가된다. idx는 insertlist에 있는 idx보다 크게 잡는다.
	public void PutInsert(Frame fr) {
		if (DeleteList.get(fr.getIdx()) != null) {
			// 이미 지웠던것을 다시 insert하면 deletelist에서 뺀다
			DeleteList.remove(fr.getIdx());
		}

		// Moves idx past every pending insert key; with pending 3 and 4, a new frame with idx 3
		// gets 5.
		Set entrySet = InsertList.entrySet();
		Iterator it = entrySet.iterator();
		int i = fr.getIdx();

		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			if ((Integer) m.getKey() >= i)
				i = (Integer) m.getKey() + 1;
		}
		fr.setIdx(i);
		InsertList.put(fr.getIdx(), fr);
		// 변경된 값 for excel
		list.add(fr);
	}

	/**
	 * A frame inserted and then deleted still goes into DeleteList; removal from the list matches
	 * by instance.
	 */
	public void PutDelete(Frame fr) {

		InsertList.remove(fr.getIdx());
		UpdateList.remove(fr.getIdx());
		// Update되었던 객체는 버리고, delete에 넣어준다
		DeleteList.put(fr.getIdx(), fr);
		// 변경된 값 for excel
		list.remove(fr);
	}
}
