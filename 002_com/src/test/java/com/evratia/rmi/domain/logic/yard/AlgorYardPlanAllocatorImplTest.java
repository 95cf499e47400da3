/*
 * Checks crane selection in AlgorYardPlanAllocatorImpl against a fake AlgorYardPlanDao built from
 * a dynamic proxy, so no database takes part. Each test builds an allocator over one block's rows,
 * asks allocateArmgc for a bay and job type, and compares the machine code it returns.
 */
package com.evratia.rmi.domain.logic.yard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.rmi.dao.yard.AlgorYardPlanDao;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AlgorYardPlanAllocatorImplTest {

    /** The yard as the DAO sees it: block A1 with its virtual flag, the machines covering it, no virtual equipment rows. */
    private static AlgorYardPlanAllocatorImpl allocator(String blockVirtual, List<AlgorYardPlanJobStatInfoDomain> machines) {
        YardBlockDomain block = new YardBlockDomain();
        block.setCdyYblkVirtual(blockVirtual);
        block.setCdyYblkTmlid("T1");
        Map<String, Object> rows = new HashMap<String, Object>();
        rows.put("getBlockInformation", block);
        // Copied into an ArrayList, so the DAO hands out a growable list rather than the
        // fixed-size one that Arrays.asList gives.
        rows.put("getMachineCoverage", new ArrayList<AlgorYardPlanJobStatInfoDomain>(machines));
        rows.put("getVirtualEquipment", new ArrayList<HashMap<String, String>>());
        // Every DAO call is answered by looking up the called method's name in rows, whatever its
        // arguments; a method not in the map gets null, which throws on unboxing if that method
        // returns a primitive.
        AlgorYardPlanDao dao = (AlgorYardPlanDao) Proxy.newProxyInstance(AlgorYardPlanDao.class.getClassLoader(),
                new Class<?>[] { AlgorYardPlanDao.class }, (proxy, method, args) -> rows.get(method.getName()));
        AlgorYardPlanAllocatorImpl impl = new AlgorYardPlanAllocatorImpl();
        // The allocator gets its DAO only through this setter, so it must be set before
        // allocateArmgc is called.
        impl.setAlgorYardPlanDao(dao);
        return impl;
    }

    private static AlgorYardPlanJobStatInfoDomain machine(String armgc, int jobCount, String currentPosition) {
        AlgorYardPlanJobStatInfoDomain machine = new AlgorYardPlanJobStatInfoDomain();
        machine.setArmgc(armgc);
        machine.setJobCount(jobCount);
        machine.setCurrentPosition(currentPosition);
        return machine;
    }

    @Test
    void theMachineWithFewestJobsThenNearestToTheBayTakesTheJob() {
        AlgorYardPlanAllocatorImpl impl = allocator("V", Arrays.asList(
                machine("RM01", 1, "A1-31"), machine("RM02", 3, "A1-05"), machine("RM03", 1, "A1-09")));

        // RM02 is at the bay but busiest; of the two with one job, RM03 (bay 09) is nearer to bay 05 than RM01 (bay 31).
        assertEquals("RM03", impl.allocateArmgc("A1-06", "C"));
    }

    @Test
    void aBlockWithNoMachineGetsTheDefaultVirtualTransferCrane() {
        // An empty virtual flag and no covering machines at all; the assertion pins the fallback
        // crane code returned for job type J.
        AlgorYardPlanAllocatorImpl impl = allocator("", new ArrayList<AlgorYardPlanJobStatInfoDomain>());

        assertEquals("TC200", impl.allocateArmgc("A1-05", "J"));
    }
}
